package br.com.onimur.handlepathoz;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import br.com.onimur.handlepathoz.model.PathOz;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for HandlePathOz (no registry serves that library): turns a picked file's Uri into a
 * file path. A content Uri is copied into the app's cache under its display name.
 */
public class HandlePathOz {
    private final Context context;
    private final HandlePathOzListener.SingleUri listener;

    public HandlePathOz(Context context, HandlePathOzListener.SingleUri listener) {
        this.context = context;
        this.listener = listener;
    }

    public void getRealPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            listener.onRequestHandlePathOz(new PathOz(uri.getScheme(), uri.getPath()), null);
            return;
        }
        String name = "file";
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = new File(cursor.getString(0)).getName();
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            listener.onRequestHandlePathOz(new PathOz(uri.getScheme(), copy.getPath()), null);
        } catch (Exception e) {
            listener.onRequestHandlePathOz(new PathOz(uri.getScheme(), null), e);
        }
    }
}
