/*
 * Holds an assist activity, its participation, the initiator's name, four flags, the helper list
 * and a share link, with equals, hashCode and toString built from all nine fields.
 */
package app.model;

import java.util.List;

public final class AssistView {
    public final AssistActivity activity;
    public final AssistParticipation participation;
    public final String initiatorName;
    public final boolean isInitiator;
    public final boolean isHelper;
    public final boolean canHelp;
    public final boolean canClaim;
    public final List<AssistHelper> helpers;
    public final String shareUrl;

    public AssistView(AssistActivity activity, AssistParticipation participation, String initiatorName, boolean isInitiator, boolean isHelper, boolean canHelp, boolean canClaim, List<AssistHelper> helpers, String shareUrl) {
        this.activity = activity;
        this.participation = participation;
        this.initiatorName = initiatorName;
        this.isInitiator = isInitiator;
        this.isHelper = isHelper;
        this.canHelp = canHelp;
        this.canClaim = canClaim;
        this.helpers = helpers;
        this.shareUrl = shareUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AssistView) {
                AssistView assistView = (AssistView) obj;
                // Object fields are compared with equals and the four flags with ==. helpers uses
                // List.equals, so the same helpers in a different order make two views unequal.
                // Every object field of this instance must be non-null, since equals is called on
                // each one.
                if (this.activity.equals(assistView.activity) && this.participation.equals(assistView.participation) && this.initiatorName.equals(assistView.initiatorName) && this.isInitiator == assistView.isInitiator && this.isHelper == assistView.isHelper && this.canHelp == assistView.canHelp && this.canClaim == assistView.canClaim && this.helpers.equals(assistView.helpers) && this.shareUrl.equals(assistView.shareUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 before adding
        // the next field, so views that are equal under equals get the same hash.
        return this.shareUrl.hashCode() + ((this.helpers.hashCode() + ((((((this.participation.hashCode() + (this.activity.hashCode() * 31)) * 31 + this.initiatorName.hashCode()) * 31 + Boolean.hashCode(this.isInitiator)) * 31 + Boolean.hashCode(this.isHelper)) * 31 + Boolean.hashCode(this.canHelp)) * 31 + Boolean.hashCode(this.canClaim)) * 31) * 31);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, including shareUrl.
        StringBuilder sb = new StringBuilder("AssistView(activity=");
        sb.append(this.activity);
        sb.append(", participation=");
        sb.append(this.participation);
        sb.append(", initiatorName=");
        sb.append(this.initiatorName);
        sb.append(", isInitiator=");
        sb.append(this.isInitiator);
        sb.append(", isHelper=");
        sb.append(this.isHelper);
        sb.append(", canHelp=");
        sb.append(this.canHelp);
        sb.append(", canClaim=");
        sb.append(this.canClaim);
        sb.append(", helpers=");
        sb.append(this.helpers);
        sb.append(", shareUrl=");
        sb.append(this.shareUrl);
        sb.append(")");
        return sb.toString();
    }
}
