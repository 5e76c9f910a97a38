/*
 * Shows the patient's 3D treatment plan in a WebView once the server reports it ready. getuserData
 * chains two requests: progress tracking, whose parsed result is cached on the HomeScreen, and, if
 * the plan is ready, the plan itself. The plan's asset URL becomes a query parameter of the viewer
 * page. The share button reads the cached progress result to build a public link. Pull-to-refresh
 * reruns the same chain, and init must run before getuserData so that ApiCalls exists.
 */
package com.jalletia.ofxontrack.fragments.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentTreatmentPlanBinding;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import java.text.SimpleDateFormat;
import java.util.Date;

import modal.response.ProgressTrackingResponseModal;
import modal.response.ThreeDiamensionalResponseModal;

public class TreatmentPlanFragment extends Fragment {

    FragmentTreatmentPlanBinding fragmentTreatmentPlanBinding;

    View view;
    String planUrl;
    private int width;
    private int height;
    private ThreeDiamensionalResponseModal threeDiamensionalResponseModal;
    private ApiCalls apiCalls;

    HomeScreen activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentTreatmentPlanBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_treatment_plan, container, false);
        view = fragmentTreatmentPlanBinding.getRoot();
        // Requires a HomeScreen host, whose auth headers and progress cache every request here
        // uses.
        activity = (HomeScreen) getActivity();
        init();
        getuserData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner is stopped right after the requests are started, not when they finish.
        final SwipeRefreshLayout pullToRefresh = getView().findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getuserData();
                pullToRefresh.setRefreshing(false);
            }
        });
    }

    private void init() {
        apiCalls = ApiCalls.getInstance(getActivity());
    }

    private void getuserData() {
        // Hidden on every load and shown again only after the plan request succeeds, so sharing is
        // offered only for a loaded plan.
        fragmentTreatmentPlanBinding.shareIcon.setVisibility(View.GONE);
        Date d = new Date();
        SimpleDateFormat sdf_input = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf_input.format(d);
        apiCalls.callApiGet("/patient/v1/treatment/progressTracking?today=" + date, (success, body) -> {
            if (success) {
                ProgressTrackingResponseModal progressTrackingResponseModal = new Gson().fromJson(body, ProgressTrackingResponseModal.class);
                activity.setProgressTrackingResponseModal(progressTrackingResponseModal);
                // If the plan is not ready, or the progress request fails, the views keep their
                // current state apart from the hidden share icon.
                if (progressTrackingResponseModal.getTreatmentPlanReady()) {
                    apiCalls.callApiGet("/patient/v1/plan", (planSuccess, bodyPlan) -> {
                        if (planSuccess) {
                            fragmentTreatmentPlanBinding.shareIcon.setVisibility(View.VISIBLE);
                            fragmentTreatmentPlanBinding.treatmentPlanPlaceholder.setVisibility(View.GONE);
                            fragmentTreatmentPlanBinding.webviewContainer.setVisibility(View.VISIBLE);
                            threeDiamensionalResponseModal = new Gson().fromJson(bodyPlan, ThreeDiamensionalResponseModal.class);
                            loadWebView(threeDiamensionalResponseModal);
                        } else {
                            // A failed plan request swaps the WebView container for the
                            // placeholder.
                            fragmentTreatmentPlanBinding.webviewContainer.setVisibility(View.GONE);
                            fragmentTreatmentPlanBinding.treatmentPlanPlaceholder.setVisibility(View.VISIBLE);
                        }
                    }, activity.getHeaderwithToken(), true);
                }

            }
        }, activity.getHeaderwithToken(), true);

        // The listener is reassigned on every load. It builds the public link from the base URL
        // and the cached share parameter, which Uri.encode percent-encodes so that characters like
        // = and & become %3D and %26 and don't split the query. The link is then sent as plain
        // text through ACTION_SEND.
        fragmentTreatmentPlanBinding.shareIcon.setOnClickListener(v -> {
            String fxPlanShareParamEncoded = activity.getProgressTrackingResponseModal().getFxPlanShareParam();
            String fxPlanShareUrl = apiCalls.getBaseUrl() + "/patient/v1/public/social?value=" + Uri.encode(fxPlanShareParamEncoded);

            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    fxPlanShareUrl);
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        });
    }


    private void loadWebView(ThreeDiamensionalResponseModal threeDiamensionalResponseModal) {
        // setSafeBrowsingEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            fragmentTreatmentPlanBinding.webview.getSettings().setSafeBrowsingEnabled(false);
        final String treatmentPlanAssetUrl = threeDiamensionalResponseModal.getTreatmentPlanAssetUrl();

        // Plans whose source is SMILE_FAST get the extra ac=1 parameter. The asset URL is
        // percent-encoded so its own slashes and query characters stay inside the tx value.
        if (threeDiamensionalResponseModal.getSource().equals("SMILE_FAST"))
            planUrl = "https://viewer.treatment.example/patient.html?ac=1&tx=" +  Uri.encode(treatmentPlanAssetUrl);
        else
            planUrl = "https://viewer.treatment.example/patient.html?tx=" +   Uri.encode(treatmentPlanAssetUrl);

        fragmentTreatmentPlanBinding.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        fragmentTreatmentPlanBinding.webview.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
            }
        });
        fragmentTreatmentPlanBinding.webview.getSettings().setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one,
        // so a refresh may show an older page.
        fragmentTreatmentPlanBinding.webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Initial scale 1, together with overview mode and a wide viewport, makes the page start
        // zoomed out to fit the screen width. Built-in zoom stays available by pinch, with the
        // on-screen controls hidden.
        fragmentTreatmentPlanBinding.webview.setInitialScale(1);
        fragmentTreatmentPlanBinding.webview.getSettings().setLoadWithOverviewMode(true);
        fragmentTreatmentPlanBinding.webview.getSettings().setUseWideViewPort(true);
        fragmentTreatmentPlanBinding.webview.getSettings().setJavaScriptEnabled(true);
        fragmentTreatmentPlanBinding.webview.getSettings().setDomStorageEnabled(true);
        fragmentTreatmentPlanBinding.webview.getSettings().setLoadWithOverviewMode(true);
        fragmentTreatmentPlanBinding.webview.getSettings().setUseWideViewPort(true);
        fragmentTreatmentPlanBinding.webview.getSettings().setBuiltInZoomControls(true);
        fragmentTreatmentPlanBinding.webview.getSettings().setDisplayZoomControls(false);
        fragmentTreatmentPlanBinding.webview.getSettings().setSupportZoom(true);
        fragmentTreatmentPlanBinding.webview.getSettings().setDefaultTextEncodingName("utf-8");
        fragmentTreatmentPlanBinding.webview.loadUrl(planUrl);
    }

}
