/*
 * Holds the settings for one Guideline inside a ConstraintContainer and pushes them onto that
 * guideline. getWidget lazily creates a guideline of orientation 0 anchored on its top anchor, or
 * setWidget supplies one. apply then syncs orientation and sets one position mode: begin offset,
 * end offset or percent. The widget must exist before apply runs.
 */
package constraint.layout;

import reference.ConstraintStateHolder;

import state.ConstraintContainer;

import widgets.ConstraintAnchor;
import widgets.ConstraintWidget;
import widgets.Guideline;

import java.util.ArrayList;

public final class WidgetState implements ParentState, ConstraintStateHolder {
    /**
     * Used as the percent only when both margins are -1; the default 0.0 then places the guideline
     * at percent 0.
     */
    public float bias = 0.0f;
    /**
     * -1 marks a margin as unset. The start margin is checked before the end margin, so a start
     * margin hides the end margin.
     */
    public int endMargin = -1;
    public String key;
    public int orientation;
    public int startMargin = -1;
    public final ConstraintContainer state;
    public Guideline widget;

    public WidgetState(ConstraintContainer state) {
        this.state = state;
    }

    @Override
    public void apply() {
        // widget must already be set through getWidget or setWidget with a Guideline, or this line
        // throws NullPointerException.
        Guideline guideline = this.widget;
        int orientation = this.orientation;
        if (guideline.orientation != orientation) {
            guideline.orientation = orientation;
            // The guideline keeps a single anchor that follows its orientation.
            ArrayList anchors = guideline.anchors;
            anchors.clear();
            // Orientation 1 uses the left anchor and any other value the top anchor.
            if (guideline.orientation == 1) {
                guideline.guideAnchor = guideline.leftAnchor;
            } else {
                guideline.guideAnchor = guideline.topAnchor;
            }
            anchors.add(guideline.guideAnchor);
            // Every anchor slot points at the single guide anchor, so a lookup by any anchor side
            // reaches it.
            ConstraintAnchor[] slots = guideline.anchorArray;
            int length = slots.length;
            for (int j = 0; j < length; j++) {
                slots[j] = guideline.guideAnchor;
            }
        }
        // Any start margin other than -1 ends apply here. Only values of 0 or more set a begin
        // offset, so a value below -1 sets nothing and also skips the end margin and bias.
        int i = this.startMargin;
        if (i != -1) {
            Guideline guideline2 = this.widget;
            // Setting the begin offset resets percent and end to -1, so exactly one position mode
            // stays active.
            if (i > -1) {
                guideline2.relativePercent = -1.0f;
                guideline2.relativeBegin = i;
                guideline2.relativeEnd = -1;
                return;
            }
            return;
        }
        // Reached only when the start margin is -1; an end offset of 0 or more resets percent and
        // begin to -1.
        int i2 = this.endMargin;
        if (i2 != -1) {
            Guideline guideline3 = this.widget;
            if (i2 > -1) {
                guideline3.relativePercent = -1.0f;
                guideline3.relativeBegin = -1;
                guideline3.relativeEnd = i2;
                return;
            }
            return;
        }
        Guideline guideline4 = this.widget;
        float f = this.bias;
        // A bias of -1 or less leaves the guideline's previous position unchanged.
        if (f > -1.0f) {
            guideline4.relativePercent = f;
            guideline4.relativeBegin = -1;
            guideline4.relativeEnd = -1;
        }
    }

    @Override
    public ConstraintWidget getWidget() {
        // A new guideline starts with every position mode at -1 and orientation 0, anchored on its
        // top anchor, matching the state that apply rebuilds for orientation 0.
        if (this.widget == null) {
            Guideline guideline = new Guideline();
            guideline.relativePercent = -1.0f;
            guideline.relativeBegin = -1;
            guideline.relativeEnd = -1;
            guideline.guideAnchor = guideline.topAnchor;
            guideline.orientation = 0;
            guideline.anchors.clear();
            guideline.anchors.add(guideline.guideAnchor);
            int length = guideline.anchorArray.length;
            for (int i = 0; i < length; i++) {
                guideline.anchorArray[i] = guideline.guideAnchor;
            }
            this.widget = guideline;
        }
        return this.widget;
    }

    @Override
    public void setWidget(ConstraintWidget constraintWidget) {
        // Any widget that is not a Guideline is dropped to null, so the next getWidget call
        // creates a fresh guideline.
        this.widget = constraintWidget instanceof Guideline ? (Guideline) constraintWidget : null;
    }

    @Override
    public ParentState getParent() {
        // A guideline state has no parent state.
        return null;
    }

    @Override
    public Object getKey() {
        return this.key;
    }
}
