/*
 * Holds the login screen's views and wires school details from a LoginViewModel into them. The
 * constructor looks up each view once by id. When setVariable receives the model under id 70, each
 * school field and the email label follow their own LiveData through observers tied to the
 * binding's lifecycle owner. The location line is rebuilt from four separate parts. The sign-in
 * button, user and password fields and action button are only exposed for the screen to drive.
 */
package tg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import com.google.android.gms.common.SignInButton;
import loginscreen.LoginViewModel;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/activity_login; variable 70 is the screen's LoginViewModel (the stored school data). */
public class ActivityLoginBinding extends BaseBinding {
    public final SignInButton signInButton;
    public final TextView versionText;
    public final ImageView iconButton;
    public final ImageView logoImage;
    public final Button actionButton;
    public final EditText userText;
    public final EditText passwordText;
    public final TextView schoolNameText;
    public final TextView schoolAddressText;
    public final TextView schoolLocationText;
    public final TextView schoolPhoneText;
    public final TextView schoolWebsiteText;
    public final TextView emailText;

    public ActivityLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
        signInButton = root.findViewById(R.id.signInButton);
        versionText = root.findViewById(R.id.versionText);
        iconButton = root.findViewById(R.id.iconButton);
        logoImage = root.findViewById(R.id.logoImage);
        actionButton = root.findViewById(R.id.actionButton);
        userText = root.findViewById(R.id.userText);
        passwordText = root.findViewById(R.id.passwordText);
        schoolNameText = root.findViewById(R.id.schoolNameText);
        schoolAddressText = root.findViewById(R.id.schoolAddressText);
        schoolLocationText = root.findViewById(R.id.schoolLocationText);
        schoolPhoneText = root.findViewById(R.id.schoolPhoneText);
        schoolWebsiteText = root.findViewById(R.id.schoolWebsiteText);
        emailText = root.findViewById(R.id.emailText);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id is declined with false. The value is cast without a type check, so
        // id 70 must carry a LoginViewModel.
        if (variableId != 70) return false;
        LoginViewModel vm = (LoginViewModel) value;
        bind(vm.getSchoolNameValue(), schoolNameText);
        bind(vm.getSchoolAddressValue(), schoolAddressText);
        bind(vm.getSchoolPhoneValue(), schoolPhoneText);
        bind(vm.getSchoolWebsiteValue(), schoolWebsiteText);
        bind(vm.getEmailLabel(), emailText);
        // District, province, region and country each get an observer, but every observer reads
        // all four current values. A change to any one part therefore rewrites the whole location
        // line, and a part with no value yet is passed as null.
        for (LiveData<String> part : java.util.Arrays.asList(vm.getSchoolDistrict(), vm.getSchoolProvince(), vm.getSchoolRegion(), vm.getSchoolCountry())) {
            part.observe(getLifecycleOwner(), ignored -> schoolLocationText.setText(LoginViewModel.Companion.location(
                    vm.getSchoolDistrict().getValue(), vm.getSchoolProvince().getValue(), vm.getSchoolRegion().getValue(), vm.getSchoolCountry().getValue())));
        }
        return true;
    }

    /**
     * Observes data for the binding's lifecycle owner and copies each emitted string straight into
     * the view.
     */
    private void bind(LiveData<String> data, TextView view) {
        data.observe(getLifecycleOwner(), view::setText);
    }
}
