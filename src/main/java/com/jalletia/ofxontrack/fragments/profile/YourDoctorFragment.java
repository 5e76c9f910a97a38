/*
 * Shows the patient's doctor by first fetching the doctor's record and filling in the name, phone,
 * company and address. It then fetches the patient's primary address, which shows the practice
 * distance and a static map thumbnail at the doctor's coordinates. The address request starts only
 * inside the doctor callback, because it reads the doctor record that callback stores in a field.
 * The copy, call and map click handlers read that same field when clicked and do nothing until it
 * is set. Demo mode is read from preferences after the handlers are attached and replaces the call
 * handler with a toast.
 */
package com.jalletia.ofxontrack.fragments.profile;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentYourDoctorBinding;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.WebViewScreen;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.PhoneUtil;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import modal.response.DoctorDetailsResponseModal;
import modal.response.PatientAddressResponseModal;

import org.json.JSONArray;
import org.json.JSONException;

public class YourDoctorFragment extends Fragment {

    public static final String TAG = "OFX_DOC";
    FragmentYourDoctorBinding fragmentYourDoctorBinding;
    View view;
    HomeScreen activity;
    ApiCalls apiCalls;
    DoctorDetailsResponseModal doctorDetailsResponseModal;
    PatientAddressResponseModal patientAddressResponseModal;
    /**
     * source holds the patient's comma-joined address and starts null, while dest starts empty;
     * the address callback rebuilds both, and source is passed on to the map screen.
     */
    String source,dest="";
    private AppPrefes appPrefes;
    /**
     * Set from the "demoFlag" preference in checkAndSetDemoMode.
     */
    private boolean isDemoMode;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentYourDoctorBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_your_doctor, container, false);
        view = fragmentYourDoctorBinding.getRoot();
        // The cast requires the host to be HomeScreen; both requests take their auth headers from
        // it.
        activity = (HomeScreen) getActivity();
        // init must run before getDoctorData, because it creates the apiCalls instance that the
        // request uses.
        init();
        getDoctorData();

        // Runs after getDoctorData has attached the dial listener, so in demo mode this listener
        // replaces it, since a view keeps one click listener.
        checkAndSetDemoMode();

        return view;
    }

    /**
     * hit api to get current patient address
     */
    private void getPatientAddress() {

        // Called only from the doctor callback, so doctorDetailsResponseModal is already set when
        // this response is handled.
        apiCalls.callApiGet("/patient/v1/address/type?addressBookType=PRIMARY", (success, response) -> {
            if (success) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array leaves the source, the distance and the map as they were.
                    if (jsonArray.length() > 0) {
                        patientAddressResponseModal = new Gson().fromJson(jsonArray.get(0).toString(), PatientAddressResponseModal.class);
                        // Each present part is followed by a comma except the postal code, so "12
                        // Elm St", no street2, "Leeds" and "LS1" give "12 Elm St,Leeds,LS1".
                        source = (patientAddressResponseModal.getStreet1() == null ? "" : patientAddressResponseModal.getStreet1() + ",")
                                + (patientAddressResponseModal.getStreet2() == null ? "" : patientAddressResponseModal.getStreet2() + ",")
                                + (patientAddressResponseModal.getCity() == null ? "" : patientAddressResponseModal.getCity() + ",")
                                + (patientAddressResponseModal.getPostalCode() == null ? "" : patientAddressResponseModal.getPostalCode());

                        dest = (doctorDetailsResponseModal.getStreet1() == null ? "" : doctorDetailsResponseModal.getStreet1() + ",")
                                + (doctorDetailsResponseModal.getStreet2() == null ? "" : doctorDetailsResponseModal.getStreet2() + ",")
                                + (doctorDetailsResponseModal.getCity() == null ? "" : doctorDetailsResponseModal.getCity() + ",")
                                + (doctorDetailsResponseModal.getPostalCode() == null ? "" : doctorDetailsResponseModal.getPostalCode());

                        // Both joined strings must be longer than 5 characters; the distance shown
                        // comes from the doctor response, not from these strings.
                        if (source != null && source.length() > 5 && dest != null && dest.length() > 5) {
                            setPracticeDistance();
                        }
                        if (source == null && doctorDetailsResponseModal.getLatitude() == null) {
                            fragmentYourDoctorBinding.mapLayoutView.setVisibility(View.GONE);
                        } else if (doctorDetailsResponseModal.getLatitude() != null) {
                            double doctorLat = 0, doctorLng = 0;
                            if (doctorDetailsResponseModal.getLatitude() != null) {
                                doctorLat = doctorDetailsResponseModal.getLatitude();
                                doctorLng = doctorDetailsResponseModal.getLongitude();
                            }
                            getGoogleMapThumbnailImage(doctorLat, doctorLng, fragmentYourDoctorBinding.mapView);
                        }
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed, and the details already set from the doctor
                    // record stay on screen.
                    e.printStackTrace();
                }
            }
        }, activity.getHeaderwithToken(), true);
    }

    private void setPracticeDistance() {
        // %s formats the value as text, so 4.2 is shown as "4.2 mi".
        fragmentYourDoctorBinding.distance.setText(String.format("%s mi", doctorDetailsResponseModal.getDistanceToPractice()));
    }

    /**
     * Get doctor address and detials from API
     */
    private void getDoctorData() {
        // On failure nothing is shown, and the listeners below stay attached but ignore clicks.
        apiCalls.callApiGet("/patient/v1/treatment/doctorAddress", (success, response) -> {
            if (success) {
                Gson gson = new Gson();
                DoctorDetailsResponseModal doctorDetailsResponseModal = gson.fromJson(response, DoctorDetailsResponseModal.class);
                // Stored in the field so the click listeners and the address callback can see the
                // latest record.
                this.doctorDetailsResponseModal = doctorDetailsResponseModal;
                updateDetails(doctorDetailsResponseModal);

                // Chained here so dest can be built from the doctor record that was just stored.
                getPatientAddress();
            }
        }, activity.getHeaderwithToken(), true);

        // These listeners read the field at click time, so they use whatever the latest doctor
        // response stored, and do nothing before one has come.
        fragmentYourDoctorBinding.copyIm.setOnClickListener(v -> {
            if (doctorDetailsResponseModal == null) {
                return;
            }
            // Copied format is "street1,street2" on one line and "city,state" on the next; a
            // missing street2 or state is left out with its comma.
            setClipboard(getActivity(), doctorDetailsResponseModal.getStreet1() + (doctorDetailsResponseModal.getStreet2() == null ? "" : "," + doctorDetailsResponseModal.getStreet2()) + "\n" +
                    doctorDetailsResponseModal.getCity() + (doctorDetailsResponseModal.getState() == null ? "" : "," + doctorDetailsResponseModal.getState()));
            showMessage("Address copied to clipboard.");
        });
        fragmentYourDoctorBinding.phoneNumberCopyBtn.setOnClickListener(v -> {
            if (doctorDetailsResponseModal == null) {
                return;
            }
            // The phone value is copied exactly as received.
            setClipboard(getActivity(), doctorDetailsResponseModal.getPhone());
            showMessage("Mobile number copied to clipboard.");
        });

        fragmentYourDoctorBinding.callLayoutButton.setOnClickListener(v -> {
            if (doctorDetailsResponseModal != null) {
                new PhoneUtil(requireContext()).dialPhoneNumber(doctorDetailsResponseModal.getPhone());
            }
        });
    }

    public void showMessage(String message) {
        // Anchored to the activity's content view rather than this fragment's layout;
        // requireActivity throws if the fragment is detached.
        View view = requireActivity().findViewById(android.R.id.content);
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setActionTextColor(Color.BLUE)
                .show();
    }

    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Copied Text" is the clip's label, not its content.
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * update doctor details on view
     *
     * @param doctorDetailsResponseModal
     */
    private void updateDetails(DoctorDetailsResponseModal doctorDetailsResponseModal) {
        // The first name carries a trailing space only when present, so "Ana" and "Ruiz" give "Dr.
        // Ana Ruiz".
        String firstName = doctorDetailsResponseModal.getFirstName() == null ? "" : doctorDetailsResponseModal.getFirstName() + " ";
        String fullName = firstName + (doctorDetailsResponseModal.getLastName() == null ? "" : doctorDetailsResponseModal.getLastName());
        fragmentYourDoctorBinding.docNameTv.setText(String.format("Dr. %s", fullName));
        fragmentYourDoctorBinding.phNumber.setText(doctorDetailsResponseModal.getPhone());
        fragmentYourDoctorBinding.cmpanyName.setText(doctorDetailsResponseModal.getCompanyName());
        String address = doctorDetailsResponseModal.getStreet1() == null ? "" : doctorDetailsResponseModal.getStreet1() + ",";
        address += doctorDetailsResponseModal.getStreet2() == null ? "" : doctorDetailsResponseModal.getStreet2() + ",";
        // The city starts a new line, so "12 Elm St", "Leeds", "CA" and "90001" give "12 Elm
        // St,\nLeeds,CA,90001"; if the postal code is missing, a trailing comma is left.
        address += doctorDetailsResponseModal.getCity() == null ? "" : "\n" + doctorDetailsResponseModal.getCity() + ",";
        address += doctorDetailsResponseModal.getState() == null ? "" : doctorDetailsResponseModal.getState() + ",";
        address += doctorDetailsResponseModal.getPostalCode() == null ? "" : doctorDetailsResponseModal.getPostalCode();
        fragmentYourDoctorBinding.address.setText(address);
    }

    private void init() {
        apiCalls = ApiCalls.getInstance(getActivity());
        appPrefes = new AppPrefes(activity);

        fragmentYourDoctorBinding.mapView.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), WebViewScreen.class);
            // Opens the map screen only once a doctor record with a latitude has loaded; otherwise
            // the click is only logged.
            if (doctorDetailsResponseModal != null && doctorDetailsResponseModal.getLatitude() != null) {
                intent.putExtra("SCREE_TO_SHOW", "WEB_MAP_VIEW");
                // String concatenation turns a null source into "null" when the patient address
                // has not loaded.
                intent.putExtra("source", "" + source);
                // The destination is passed as "latitude,longitude".
                intent.putExtra("destination", doctorDetailsResponseModal.getLatitude()+ "," + doctorDetailsResponseModal.getLongitude());
                startActivity(intent);
            } else {
                Log.e(TAG, "We don't have an address for doctor");
            }

        });
    }


    void checkAndSetDemoMode() {
        // init normally sets appPrefes already; this check covers calls made without it.
        if (appPrefes == null)
            appPrefes = new AppPrefes(activity);

        isDemoMode = appPrefes.getBoolData("demoFlag");
        if (isDemoMode) {
            fragmentYourDoctorBinding.callLayoutButton.setOnClickListener(v -> {
                        Toast.makeText(getActivity(), getString(R.string.cant_call_in_demo), Toast.LENGTH_SHORT).show();
                    }
            );
        }
    }


    public void getGoogleMapThumbnailImage(double lattitude, double longitude, ImageView iv) {
        // Requests a 600x300 road map at zoom 13 with one green marker labelled G at the given
        // coordinates.
        String URL = "https://maps.googleapis.com/maps/api/staticmap?&zoom=13&size=600x300&maptype=roadmap" +
                "&markers=color:green%7Clabel:G%7C" + lattitude + ", " + longitude;
        String staticMap = URL + "&sensor=false" + "&key=YOUR_GOOGLE_MAPS_API_KEY";
        // Logs the URL without the sensor and key parameters.
        Log.v(TAG, URL);
        try {
            // Glide loads the image asynchronously and shows btn_chat_send if the load fails; the
            // catch handles only exceptions thrown right away, such as requireActivity on a
            // detached fragment.
            Glide.with(requireActivity())
                    .load(staticMap)
                    .error(R.drawable.btn_chat_send)
                    .into(iv);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }
}
