/*
 * Holds check-in state as LiveData: whether the aligner number was scanned, whether the first set
 * or all photos were uploaded, the current aligner stage, and a progress-tracking response. Each
 * LiveData is created on the first call to its getter. Observers and writers must go through the
 * getters to share one instance, and since this is a ViewModel, that instance outlives
 * configuration changes.
 */
package com.jalletia.ofxontrack.fragments.viewmodels;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import modal.response.ProgressTrackingResponseModal;

public class CheckInViewModel extends ViewModel {

    /**
     * Each field stays null until its getter first runs, and the getter is the only place it is
     * created.
     */
    private MutableLiveData<Boolean> alignerNumberScanned;
    private MutableLiveData<Boolean> firstSetUploaded;
    private MutableLiveData<Boolean> allUploaded;
    private MutableLiveData<String> currentAlignerStage;
    private MutableLiveData<ProgressTrackingResponseModal> progressTrackingResponse;



    /**
     * Returns the same instance on every call, and its value stays null until something sets it.
     */
    public MutableLiveData<ProgressTrackingResponseModal> getProgressTrackingResponse() {
        if (progressTrackingResponse == null) {
            progressTrackingResponse = new MutableLiveData<>();
        }
        return progressTrackingResponse;
    }

    private void fetchProgressTrackingData(ApiCalls apiCalls, @NonNull Context context) {
        @SuppressLint("SimpleDateFormat")
        final SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(context.getString(R.string.simple_date_format), Locale.US);
        final String todayDateStr = simpleDateFormat.format(new Date());
        apiCalls.callApiGet("/patient/v1/treatment/progressTracking?today=" + todayDateStr, (success, response) -> {
            if (success) {
                Gson gson = new Gson();
                ProgressTrackingResponseModal progressTrackingResponse = gson.fromJson(response, ProgressTrackingResponseModal.class);
                this.progressTrackingResponse.setValue(progressTrackingResponse);
            }
        }, ((HomeScreen) context).getHeaderwithToken(), true);
    }

    public MutableLiveData<String> getCurrentAlignerStage() {
        if (currentAlignerStage == null) {
            currentAlignerStage = new MutableLiveData<>();
        }
        return currentAlignerStage;
    }

    public MutableLiveData<Boolean> isFirstSetUploaded() {
        if (firstSetUploaded == null) {
            firstSetUploaded = new MutableLiveData<>();
        }
        return firstSetUploaded;
    }

    public MutableLiveData<Boolean> isAllUploaded() {
        if (allUploaded == null) {
            allUploaded = new MutableLiveData<>();
        }
        return allUploaded;
    }

    public MutableLiveData<Boolean> isAlignerNumberScanned() {
        if (alignerNumberScanned == null) {
            // Unlike the other fields, this one starts with false, so observers get a value at
            // once instead of null.
            alignerNumberScanned = new MutableLiveData<>(false);
        }
        return alignerNumberScanned;
    }




}
