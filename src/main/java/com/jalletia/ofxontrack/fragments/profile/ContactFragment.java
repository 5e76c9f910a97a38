/*
 * Fetches the support contacts from "/patient/v1/support" when the view is built and fills four
 * text fields with them. Tapping a phone row dials through PhoneUtil, and tapping an email opens
 * an email chooser. A long press on a phone or email copies it to the clipboard and shows a
 * Snackbar. Every one of these handlers reads the shared supportResponseModal and does nothing
 * while it is null. Tapping the chat text forwards to the CommonCommunication given to the
 * constructor.
 */
package com.jalletia.ofxontrack.fragments.profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.App;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentContactBinding;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.PhoneUtil;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.interfaces.CommonCommunication;

import modal.response.SupportResponseModal;
import modal.response.UserDetailsResponseModal;

/**
 * Shows the customer care and insurance contact details.
 */
public class ContactFragment extends Fragment {

    FragmentContactBinding fragmentContactBinding;
    private View view;
    /**
     * Set only by the one-argument constructor; the chat tap at the end of init calls it.
     */
    CommonCommunication commonCommunication;
    private HomeScreen activity;
    Context context;
    App globalContext;
    private ApiCalls apiCalls;
    private UserDetailsResponseModal user;
    private SupportResponseModal supportResponseModal;

    /**
     * The framework recreates fragments through a public no-argument constructor, and that path
     * leaves commonCommunication unset.
     */
    public ContactFragment(){

    }


    public ContactFragment(CommonCommunication commonCommunication){
        this.commonCommunication = commonCommunication;


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentContactBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_contact,container,false);
        view = fragmentContactBinding.getRoot();

        // This must come before init, which reads the token headers from the activity.
        activity = (HomeScreen)getActivity();
        context = getContext();
        init();
        return view;
    }

    private void init() {

        apiCalls = ApiCalls.getInstance(getActivity());
        // Support contacts are fetched each time the view is created. supportResponseModal and the
        // text fields are filled only when the call succeeds; until then the contacts do nothing.
        apiCalls.callApiGet("/patient/v1/support", (success, response) -> {
            if (success) {
                // Gson maps the JSON body onto the model. The field is assigned before
                // updateDetails, so the listeners can use it from then on.
                this.supportResponseModal = new Gson().fromJson(response, SupportResponseModal.class);
                updateDetails(supportResponseModal);
            }
        }, activity.getHeaderwithToken(), true);
        globalContext = (App) requireActivity().getApplicationContext();

        // Returning true consumes the long press, so the dial click does not also fire.
        fragmentContactBinding.ccph.setOnLongClickListener(v -> {
            if (supportResponseModal == null) {
                return true;
            }
            setClipboard(requireActivity(), supportResponseModal.getCustomerCarePhone());
            showMessage("Customer care number copied to clipboard.");
            return true;
        });

        // One shared listener, so both the call row and the number text dial the same customer
        // care number.
        View.OnClickListener dialCustomerCare = v -> {
            if (supportResponseModal != null) {
                new PhoneUtil(requireContext()).dialPhoneNumber(supportResponseModal.getCustomerCarePhone());
            }
        };
        fragmentContactBinding.callLayot.setOnClickListener(dialCustomerCare);
        fragmentContactBinding.ccph.setOnClickListener(dialCustomerCare);


        fragmentContactBinding.ccemail.setOnLongClickListener(v -> {
            if (supportResponseModal == null) {
                return true;
            }
            setClipboard(getActivity(), supportResponseModal.getCustomerCareEmail());
            showMessage("Customer care email copied to clipboard.");
            return true;
        });
        fragmentContactBinding.ccemail.setOnClickListener(v -> {
            if (supportResponseModal == null) {
                return;
            }
            // ACTION_SENDTO with a mailto: URI narrows the targets to email apps, and the chooser
            // lets the user pick one.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:" + supportResponseModal.getCustomerCareEmail()));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Support");
            startActivity(Intent.createChooser(emailIntent, "Send feedback"));
        });


        fragmentContactBinding.insemail.setOnLongClickListener(v -> {
            if (supportResponseModal == null) {
                return true;
            }
            setClipboard(getActivity(), supportResponseModal.getInsuranceEmail());
            showMessage("Insurance email copied to clipboard.");
            return true;
        });
        // Works like the customer care email handler but uses the insurance address, with the same
        // subject and chooser title.
        fragmentContactBinding.insemail.setOnClickListener(v -> {
            if (supportResponseModal == null) {
                return;
            }
            Intent insuranceEmailIntent = new Intent(Intent.ACTION_SENDTO);
            insuranceEmailIntent.setData(Uri.parse("mailto:" + supportResponseModal.getInsuranceEmail()));
            insuranceEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Support");
            startActivity(Intent.createChooser(insuranceEmailIntent, "Send feedback"));
        });

        fragmentContactBinding.insph.setOnLongClickListener(v -> {
            if (supportResponseModal == null) {
                return true;
            }
            setClipboard(getActivity(), supportResponseModal.getInsurancePhone());
            showMessage("Insurance number copied to clipboard.");
            return true;
        });

        // Shared by the insurance call row and the insurance number text.
        View.OnClickListener dialInsurance = v -> {
            if (supportResponseModal != null) {
                new PhoneUtil(requireContext()).dialPhoneNumber(supportResponseModal.getInsurancePhone());
            }
        };
        fragmentContactBinding.inCallLayot.setOnClickListener(dialInsurance);
        fragmentContactBinding.insph.setOnClickListener(dialInsurance);

        // Hands the chat request up to the communicator passed in at construction.
        fragmentContactBinding.chatTv.setOnClickListener(v -> commonCommunication.triggerMethod());

    }

    /**
     * The Snackbar is anchored to the host activity's content view, so it shows whatever view the
     * fragment is in.
     */
    public void showMessage(String message) {
        Snackbar.make(requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).setActionTextColor(Color.BLUE).show();
    }

    /**
     * "Copied Text" is only the clip's label. The call replaces the current primary clip with the
     * given text.
     */
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * The parameter shadows the field. It is called only from the success callback, with the
     * freshly parsed model.
     */
    private void updateDetails(SupportResponseModal supportResponseModal){
        fragmentContactBinding.ccph.setText(supportResponseModal.getCustomerCarePhone());
        fragmentContactBinding.ccemail.setText(supportResponseModal.getCustomerCareEmail());
        fragmentContactBinding.insph.setText(supportResponseModal.getInsurancePhone());
        fragmentContactBinding.insemail.setText(supportResponseModal.getInsuranceEmail());
    }


}
