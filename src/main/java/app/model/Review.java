/*
 * Ten-field review record whose equals, hashCode and toString use every field; rating is the only
 * primitive.
 */
package app.model;

import java.util.List;

/**
 * Value type for one review. images holds the List passed to the constructor.
 */
public final class Review {
    public final String id;
    public final String userName;
    public final String avatarKeyword;
    public final int rating;
    public final String content;
    public final String date;
    public final String specText;
    public final List<String> images;
    public final String followContent;
    public final String followDate;

    public Review(String id, String userName, String avatarKeyword, int rating, String content, String date, String specText, List<String> list, String followContent, String followDate) {
        this.id = id;
        this.userName = userName;
        this.avatarKeyword = avatarKeyword;
        this.rating = rating;
        this.content = content;
        this.date = date;
        this.specText = specText;
        this.images = list;
        this.followContent = followContent;
        this.followDate = followDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Review) {
                Review review = (Review) obj;
                // All nine String fields and images must be non-null in this instance, since
                // equals is called on them; images is compared in order.
                if (this.id.equals(review.id) && this.userName.equals(review.userName) && this.avatarKeyword.equals(review.avatarKeyword) && this.rating == review.rating && this.content.equals(review.content) && this.date.equals(review.date) && this.specText.equals(review.specText) && this.images.equals(review.images) && this.followContent.equals(review.followContent) && this.followDate.equals(review.followDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, from id through followDate, so
        // equal reviews hash alike.
        int hashString = (this.id.hashCode() * 31 + this.userName.hashCode()) * 31;
        return this.followDate.hashCode() + ((this.images.hashCode() + (((((hashString + this.avatarKeyword.hashCode()) * 31 + Integer.hashCode(this.rating)) * 31 + this.content.hashCode()) * 31 + this.date.hashCode()) * 31 + this.specText.hashCode()) * 31) * 31 + this.followContent.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Includes the content and follow-up text in full, so the result can be long.
        StringBuilder sb = new StringBuilder("Review(id=");
        sb.append(this.id);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", avatarKeyword=");
        sb.append(this.avatarKeyword);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", specText=");
        sb.append(this.specText);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", followContent=");
        sb.append(this.followContent);
        sb.append(", followDate=");
        sb.append(this.followDate);
        sb.append(")");
        return sb.toString();
    }
}
