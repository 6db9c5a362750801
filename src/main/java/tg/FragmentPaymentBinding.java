/*
 * Holds the payment screen's header buttons, user data text, pull-to-refresh list and the
 * not-found and error views. setVariable takes a PaymentViewModel under id 81. It puts the model's
 * payment adapter on the list, and its user-data, refreshing, empty and error LiveData drive the
 * matching views while the base binding's lifecycle owner is active.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import bi.PaymentViewModel;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_payment. Its variable (81) is the screen's view model. */
public class FragmentPaymentBinding extends BaseBinding {
    public final View btnBack;
    public final View btnMenu;
    public final TextView tvUserData;
    public final SwipeRefreshLayout paymentSwipeRefresh;
    public final RecyclerView rvPayments;
    public final View notFoundView;
    public final View errorView;

    public FragmentPaymentBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btnBack);
        btnMenu = root.findViewById(R.id.btnMenu);
        tvUserData = root.findViewById(R.id.tvUserData);
        paymentSwipeRefresh = root.findViewById(R.id.paymentSwipeRefresh);
        rvPayments = root.findViewById(R.id.rvPayments);
        notFoundView = root.findViewById(R.id.notFoundView);
        errorView = root.findViewById(R.id.errorView);
    }

    /** Shows the view model's list, user, refreshing, empty and error states. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // After the id check the value is cast without a type test, so id 81 must carry a
        // PaymentViewModel.
        if (variableId != 81) return false;
        PaymentViewModel viewModel = (PaymentViewModel) value;
        LifecycleOwner owner = getLifecycleOwner();
        rvPayments.setAdapter(viewModel.getPaymentAdapter());
        viewModel.getUserData().observe(owner, tvUserData::setText);
        // The spinner follows the model both ways: a true value shows it and false hides it. No
        // refresh listener is set here, so a swipe reaches the model only if callers wire one.
        viewModel.isRefreshing().observe(owner, paymentSwipeRefresh::setRefreshing);
        // An empty result shows notFoundView with VISIBLE, and false removes it with GONE. The
        // error view follows the same rule on the next line.
        viewModel.isEmpty().observe(owner, show -> notFoundView.setVisibility(show ? View.VISIBLE : View.GONE));
        viewModel.isError().observe(owner, show -> errorView.setVisibility(show ? View.VISIBLE : View.GONE));
        return true;
    }
}
