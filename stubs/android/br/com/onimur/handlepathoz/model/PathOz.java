package br.com.onimur.handlepathoz.model;

/** Stand-in for HandlePathOz's PathOz (no registry serves that library): a picked file's path. */
public class PathOz {
    public final String type;
    public final String path;

    public PathOz(String type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getType() { return type; }

    public String getPath() { return path; }
}
