/*
 * Turns the chain's ordered objects into horizontal constraints on their builders from the shared
 * ConstraintContainer. It first clears every horizontal constraint, then anchors the head to the
 * chain's start or left target, or to 0. Next it links each neighbour pair both ways with per-key
 * margins and anchors the tail to the chain's end or right target, or to 0. Per-object weights are
 * copied along the way. Bias and chain style are written only on the head builder.
 */
package constraint.layout;

import reference.ConstraintBuilder;

import state.ConstraintContainer;

import java.util.ArrayList;
import java.util.Iterator;

public final class HorizontalChain extends Chain {
    public HorizontalChain(ConstraintContainer constraintContainer, int i) {
        super(constraintContainer, i);
    }

    @Override
    public void apply() {
        ArrayList objects = this.objects;
        Iterator descriptor = objects.iterator();
        while (descriptor.hasNext()) this.state.reference(descriptor.next()).clearHorizontal();

        ConstraintBuilder container = null;
        ConstraintBuilder first = null;
        for (Object descriptor8 : objects) {
            ConstraintBuilder builderthis = this.state.reference(descriptor8);
            // Only the first object takes a head anchor. Start targets win over left targets, and
            // a to-start target wins over a to-end target.
            if (first == null) {
                Object chainPreviousReference = this.startToStartTarget;
                if (chainPreviousReference != null) {
                    builderthis.startToStart(chainPreviousReference);
                    builderthis.margin(this.startMargin).goneMargin(this.startGoneMargin);
                } else {
                    Object bindEnd = this.startToEndTarget;
                    if (bindEnd != null) {
                        builderthis.lastConstraintType = 6;
                        builderthis.startToEndTarget = bindEnd;
                        builderthis.margin(this.startMargin).goneMargin(this.startGoneMargin);
                    } else {
                        // Left targets are written as start constraints, but they use the left
                        // margins instead of the start margins.
                        Object previousReference = this.leftToLeftTarget;
                        if (previousReference != null) {
                            builderthis.startToStart(previousReference);
                            builderthis.margin(this.leftMargin).goneMargin(this.leftGoneMargin);
                        } else {
                            Object bindPrevious = this.leftToRightTarget;
                            if (bindPrevious != null) {
                                builderthis.lastConstraintType = 6;
                                builderthis.startToEndTarget = bindPrevious;
                                builderthis.margin(this.leftMargin).goneMargin(this.leftGoneMargin);
                            } else {
                                // With no chain target set, the head goes to start-to-start 0,
                                // with margins looked up by its own key.
                                String key = builderthis.key.toString();
                                builderthis.startToStart(0);
                                builderthis.marginValue(this.preMargin(key)).goneMarginValue(this.preGoneMargin(key));
                            }
                        }
                    }
                }
                first = builderthis;
            }
            // For objects A, B, C this gives A end to B start and B start to A end, then the same
            // for B and C. The earlier object uses postMargin of its key and the later one
            // preMargin of its key.
            if (container != null) {
                String key = container.key.toString();
                String obj2 = builderthis.key.toString();
                Object obj3 = builderthis.key;
                container.lastConstraintType = 7;
                container.endToStartTarget = obj3;
                container.marginValue(this.postMargin(key)).goneMarginValue(this.postGoneMargin(key));
                Object obj4 = container.key;
                builderthis.lastConstraintType = 6;
                builderthis.startToEndTarget = obj4;
                builderthis.marginValue(this.preMargin(obj2)).goneMarginValue(this.preGoneMargin(obj2));
            }
            String objectString = descriptor8.toString();
            // -1.0 stands for no weight, so a stored weight of exactly -1.0 is also left unset.
            float previousBias = this.weights.containsKey(objectString) ? (Float) this.weights.get(objectString) : -1.0f;
            if (previousBias != -1.0f) {
                builderthis.horizontalWeight = previousBias;
            }
            container = builderthis;
        }
        // container now holds the last object; with a single object it is also the head and
        // receives both anchors.
        if (container != null) {
            Object chainNextReference = this.endToStartTarget;
            if (chainNextReference != null) {
                container.lastConstraintType = 7;
                container.endToStartTarget = chainNextReference;
                container.margin(this.endMargin).goneMargin(this.endGoneMargin);
            } else {
                Object bindNext = this.endToEndTarget;
                if (bindNext != null) {
                    container.endToEnd(bindNext);
                    container.margin(this.endMargin).goneMargin(this.endGoneMargin);
                } else {
                    // Right targets are written as end constraints, with the right margins in
                    // place of the end margins.
                    Object nextReference = this.rightToLeftTarget;
                    if (nextReference != null) {
                        container.lastConstraintType = 7;
                        container.endToStartTarget = nextReference;
                        container.margin(this.rightMargin).goneMargin(this.rightGoneMargin);
                    } else {
                        Object bindNextReference = this.rightToRightTarget;
                        if (bindNextReference != null) {
                            container.endToEnd(bindNextReference);
                            container.margin(this.rightMargin).goneMargin(this.rightGoneMargin);
                        } else {
                            String key = container.key.toString();
                            container.endToEnd(0);
                            container.marginValue(this.postMargin(key)).goneMarginValue(this.postGoneMargin(key));
                        }
                    }
                }
            }
        }
        // An empty object list leaves both head and tail null, so no bias or style is written.
        if (first == null) {
            return;
        }
        float bias = this.bias;
        // A bias of 0.5 is not copied, so the head keeps whatever bias its builder already held.
        if (bias != 0.5f) {
            first.horizontalBias = bias;
        }

        // Ordinals 0 to 2 map to the same style numbers; any other ordinal leaves the head's style
        // as it was.
        switch (this.style.ordinal()) {
            case 0 -> first.horizontalChainStyle = 0;
            case 1 -> first.horizontalChainStyle = 1;
            case 2 -> first.horizontalChainStyle = 2;
        }
    }
}
