package tg;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RecyclerBindingsKt;
import app.courier.ui.CourierSendViewModel;
import com.google.android.flexbox.FlexboxLayout;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import pe.cubicol.android.alexanderfleming.R;

/**
 * Binding of layout/fragment_compose_reply. The compose screen names its views by one letter
 * (r, s, u ... I) and its helpers by name: both name the same views. Its variable 93 (the view
 * model) shows the sender, the subject the server gives, and the contact suggestions.
 */
public class FragmentComposeReplyBinding extends BaseBinding {
    public final View viewHeader;
    public final TextView tvFrom;
    public final RecyclerView rvContacts;
    public final HtmlTextView etMessage, tvMessage;
    public final EditText etSubject, etExtraText;
    public final FlexboxLayout flexCc, flexCco, flexPara;
    public final View btnBack, btnAttach, btnSend;
    public final WebView wvQuoted;
    public final RecyclerView rvAttachments;
    public final EditText etCc, etCco, etPara;

    public FragmentComposeReplyBinding(DataBindingComponent component, View root) {
        super(component, root);
        viewHeader = root.findViewById(R.id.viewHeader);
        tvFrom = root.findViewById(R.id.tvFrom);
        rvContacts = root.findViewById(R.id.rvContacts);
        etMessage = tvMessage = root.findViewById(R.id.etMessage);
        etSubject = etExtraText = root.findViewById(R.id.etSubject);
        flexCc = root.findViewById(R.id.flexCc);
        flexCco = root.findViewById(R.id.flexCco);
        flexPara = root.findViewById(R.id.flexPara);
        btnBack = root.findViewById(R.id.btnBack);
        btnAttach = root.findViewById(R.id.btnAttach);
        btnSend = root.findViewById(R.id.btnSend);
        wvQuoted = root.findViewById(R.id.wvQuoted);
        rvAttachments = root.findViewById(R.id.rvAttachments);
        etCc = root.findViewById(R.id.etCc);
        etCco = root.findViewById(R.id.etCco);
        etPara = root.findViewById(R.id.etPara);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 93 || getLifecycleOwner() == null) return false;
        CourierSendViewModel viewModel = (CourierSendViewModel) value;
        viewModel.getSenderEmailLive().observe(getLifecycleOwner(), tvFrom::setText);
        viewModel.getBodyLive().observe(getLifecycleOwner(), etSubject::setText);
        RecyclerBindingsKt.setupList(rvContacts, viewModel.getContactsAdapter());
        return true;
    }
}
