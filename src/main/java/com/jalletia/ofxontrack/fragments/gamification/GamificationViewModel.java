/*
 * Holds the gamification values shared by the dashboard row, coin popup and streak card through
 * one activity-scoped instance. Both counts start at 0 and the video link at null; each setter
 * publishes with setValue, which LiveData requires to be called on the main thread.
 */
package com.jalletia.ofxontrack.fragments.gamification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GamificationViewModel extends ViewModel {
    private final MutableLiveData<Number> streakCount = new MutableLiveData<>(0);
    private final MutableLiveData<Number> fxCoins = new MutableLiveData<>(0);
    private final MutableLiveData<String> progressVideoLink = new MutableLiveData<>();

    public LiveData<Number> getStreakCount() {
        return streakCount;
    }

    public void setStreakCount(int streakCount) {
        this.streakCount.setValue(streakCount);
    }

    public LiveData<Number> getFXCoinCount() {
        return fxCoins;
    }

    public void setFxCoins(int fxCoins) {
        this.fxCoins.setValue(fxCoins);
    }

    public LiveData<String> getProgressVideoLink() {
        return progressVideoLink;
    }

    public void setProgressVideoLink(String progressVideoLink) {
        this.progressVideoLink.setValue(progressVideoLink);
    }

}
