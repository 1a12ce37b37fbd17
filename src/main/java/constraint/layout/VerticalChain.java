/*
 * Turns the chain's ordered objects into vertical constraints on their builders from the shared
 * ConstraintContainer. It first clears every vertical constraint, then anchors the head to the
 * chain's top target, or to 0. Next it links each neighbour pair both ways with per-key margins
 * and anchors the tail to the chain's bottom target, or to 0. Per-object weights are copied, and
 * bias and style are written only on the head.
 */
package constraint.layout;

import reference.ConstraintBuilder;

import state.ConstraintContainer;

import java.util.ArrayList;
import java.util.Iterator;

public final class VerticalChain extends Chain {
    public VerticalChain(ConstraintContainer constraintContainer, int i) {
        super(constraintContainer, i);
    }

    @Override
    public void apply() {
        ArrayList objects = this.objects;
        Iterator descriptor = objects.iterator();
        while (descriptor.hasNext()) this.state.reference(descriptor.next()).clearVertical();

        ConstraintBuilder container = null;
        ConstraintBuilder first = null;
        for (Object descriptor8 : objects) {
            ConstraintBuilder builderthis = this.state.reference(descriptor8);
            if (first == null) {
                // The head prefers top-to-top over top-to-bottom; unlike the horizontal chain
                // there are no left or right alternatives.
                Object chainPreviousReference = this.topToTopTarget;
                if (chainPreviousReference != null) {
                    builderthis.topToTop(chainPreviousReference);
                    builderthis.margin(this.topMargin).goneMargin(this.topGoneMargin);
                } else {
                    Object chainPreviousReference2 = this.topToBottomTarget;
                    if (chainPreviousReference2 != null) {
                        builderthis.lastConstraintType = 10;
                        builderthis.topToBottomTarget = chainPreviousReference2;
                        builderthis.margin(this.topMargin).goneMargin(this.topGoneMargin);
                    } else {
                        // With no top target set, the head goes to top-to-top 0, with margins
                        // looked up by its own key.
                        String key = builderthis.key.toString();
                        builderthis.topToTop(0);
                        builderthis.marginValue(this.preMargin(key)).goneMarginValue(this.preGoneMargin(key));
                    }
                }
                first = builderthis;
            }
            // For objects A, B, C this gives A bottom to B top and B top to A bottom, then the
            // same for B and C. The earlier object uses postMargin and the later one preMargin.
            if (container != null) {
                String key = container.key.toString();
                String obj2 = builderthis.key.toString();
                Object obj3 = builderthis.key;
                container.lastConstraintType = 12;
                container.bottomToTopTarget = obj3;
                container.marginValue(this.postMargin(key)).goneMarginValue(this.postGoneMargin(key));
                Object obj4 = container.key;
                builderthis.lastConstraintType = 10;
                builderthis.topToBottomTarget = obj4;
                builderthis.marginValue(this.preMargin(obj2)).goneMarginValue(this.preGoneMargin(obj2));
            }
            String objectString = descriptor8.toString();
            // -1.0 stands for no weight, so a stored weight of exactly -1.0 is also left unset.
            float previousBias = this.weights.containsKey(objectString) ? (Float) this.weights.get(objectString) : -1.0f;
            if (previousBias != -1.0f) {
                builderthis.verticalWeight = previousBias;
            }
            container = builderthis;
        }
        if (container != null) {
            // The tail prefers bottom-to-top over bottom-to-bottom and otherwise falls back to
            // bottom-to-bottom 0; with a single object it is also the head.
            Object chainNextReference = this.bottomToTopTarget;
            if (chainNextReference != null) {
                container.lastConstraintType = 12;
                container.bottomToTopTarget = chainNextReference;
                container.margin(this.bottomMargin).goneMargin(this.bottomGoneMargin);
            } else {
                Object nextReference = this.bottomToBottomTarget;
                if (nextReference != null) {
                    container.bottomToBottom(nextReference);
                    container.margin(this.bottomMargin).goneMargin(this.bottomGoneMargin);
                } else {
                    String key = container.key.toString();
                    container.bottomToBottom(0);
                    container.marginValue(this.postMargin(key)).goneMarginValue(this.postGoneMargin(key));
                }
            }
        }
        // An empty object list leaves the head null, so no bias or style is written.
        if (first == null) {
            return;
        }
        float bias = this.bias;
        // A bias of 0.5 is not copied, so the head keeps the bias its builder already held.
        if (bias != 0.5f) {
            first.verticalBias = bias;
        }

        // Ordinals 0 to 2 map to the same style numbers; other ordinals leave the head's style
        // untouched.
        switch (this.style.ordinal()) {
            case 0 -> first.verticalChainStyle = 0;
            case 1 -> first.verticalChainStyle = 1;
            case 2 -> first.verticalChainStyle = 2;
        }
    }
}
