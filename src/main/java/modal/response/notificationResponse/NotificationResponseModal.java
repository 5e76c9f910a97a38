/*
 * Wraps one page of a paged notifications answer. Gson fills the list of Content items and the two
 * totals, and callers read them through the getters.
 */
package modal.response.notificationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of GET /patient/v1/user/notifications: its notifications and the paging totals.
 */
public class NotificationResponseModal {

    /**
     * Starts as null and stays null when the JSON has no content key, so a missing list must be
     * handled apart from an empty one.
     */
    @SerializedName("content")
    @Expose
    private List<Content> content = null;

    @SerializedName("totalElements")
    @Expose
    private Long totalElements;

    @SerializedName("totalPages")
    @Expose
    private Integer totalPages;

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public Long getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(Long totalElements) {
        this.totalElements = totalElements;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
