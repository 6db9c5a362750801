/*
 * Shows one courier message. Once a CourierReadViewModel arrives under id 38, its read result is
 * observed, and each non-null emission rewrites the subject, date, sender, recipient and cc
 * labels. The sender, recipient and cc lists are each flattened into one comma-separated string by
 * users. The body WebView, attachment list, details toggle, refresh container and action buttons
 * are only exposed for the fragment to drive.
 */
package tg;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.courier.ui.CourierReadViewModel;
import pe.com.priririo.cubicol.model.CourierReadView;
import pe.com.priririo.cubicol.model.CourierUserMessageView;
import pe.cubicol.android.alexanderfleming.R;
import java.util.List;

/**
 * Binding of layout/fragment_courier_read. Its variable 38 (the view model) shows the message's
 * subject, date, sender, recipients and cc as the view model's readResult gives them.
 */
public class FragmentCourierReadBinding extends BaseBinding {
    public final View headerView;
    public final View btnHeaderAction;
    public final View btnDelete;
    public final View btnHideDetails;
    public final TextView detailsToggleText;
    public final ViewGroup detailsLayout;
    public final ViewGroup ccLayout;
    public final TextView tvSubject;
    public final TextView tvFrom;
    public final TextView tvDate;
    public final TextView tvTo;
    public final TextView tvCc;
    public final WebView wvBodyMessage;
    public final WebView messageWebView;
    public final RecyclerView rvAttachFiles;
    public final SwipeRefreshLayout swipeRefresh;
    public final View btnFooterAction;
    public final View btnReplyMenu;

    public FragmentCourierReadBinding(DataBindingComponent component, View root) {
        super(component, root);
        headerView = root.findViewById(R.id.headerView);
        btnHeaderAction = root.findViewById(R.id.btnHeaderAction);
        btnDelete = root.findViewById(R.id.btnDelete);
        btnHideDetails = root.findViewById(R.id.btnHideDetails);
        detailsToggleText = root.findViewById(R.id.detailsToggleText);
        detailsLayout = root.findViewById(R.id.detailsLayout);
        ccLayout = root.findViewById(R.id.ccLayout);
        tvSubject = root.findViewById(R.id.tvSubject);
        tvFrom = root.findViewById(R.id.tvFrom);
        tvDate = root.findViewById(R.id.tvDate);
        tvTo = root.findViewById(R.id.tvTo);
        tvCc = root.findViewById(R.id.tvCc);
        wvBodyMessage = root.findViewById(R.id.wvBodyMessage);
        // messageWebView is the same WebView as wvBodyMessage, so content loaded through either
        // name appears in one view.
        messageWebView = wvBodyMessage;
        rvAttachFiles = root.findViewById(R.id.rvAttachFiles);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        btnFooterAction = root.findViewById(R.id.btnFooterAction);
        btnReplyMenu = root.findViewById(R.id.btnReplyMenu);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Nothing is observed unless the id is 38 and a lifecycle owner is already set; otherwise
        // false is returned and the value is ignored.
        if (variableId != 38 || getLifecycleOwner() == null) return false;
        ((CourierReadViewModel) value).getReadResult().observe(getLifecycleOwner(), this::show);
        return true;
    }

    private void show(CourierReadView read) {
        // A null result leaves every label as it was.
        if (read == null) return;
        tvSubject.setText(read.getSubject());
        tvDate.setText(read.getDate());
        tvFrom.setText(users(read.getDe()));
        tvTo.setText(users(read.getPara()));
        tvCc.setText(users(read.getCc()));
    }

    /**
     * Joins users in list order. Each entry is the bare usuario when name is null, and otherwise
     * the name followed by the usuario in angle brackets. For example, a user named Tutor with
     * usuario t01 followed by a nameless user with usuario u02 gives "Tutor <t01>, u02". A null or
     * empty list gives an empty string.
     */
    private static String users(List<CourierUserMessageView> users) {
        StringBuilder out = new StringBuilder();
        if (users != null) for (CourierUserMessageView user : users) {
            // The separator goes before every entry but the first, so there is no leading or
            // trailing comma.
            if (out.length() > 0) out.append(", ");
            out.append(user.getName() == null ? user.getUsuario() : user.getName() + " <" + user.getUsuario() + ">");
        }
        return out.toString();
    }
}
