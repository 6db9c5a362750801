package br.com.onimur.handlepathoz;

import br.com.onimur.handlepathoz.model.PathOz;

/**
 * Stand-in for HandlePathOz's listener (no registry serves that library): the path of a picked
 * file comes back here.
 */
public interface HandlePathOzListener {
    interface SingleUri extends HandlePathOzListener {
        void onRequestHandlePathOz(PathOz pathOz, Throwable tr);
    }
}
