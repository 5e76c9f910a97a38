/*
 * Gson maps three JSON integer counters onto public int fields, which stay 0 when a key is absent.
 */
package modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameStatsModel {

    @SerializedName("coinCount")
    @Expose
    public int coinCount;
    @SerializedName("currentStreak")
    @Expose
    public int currentStreak;
    @SerializedName("totalSubmissions")
    @Expose
    public int totalSubmissions;

}
