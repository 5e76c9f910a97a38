/*
 * Lets an implementer expose a RotateOperator through getRotateOperator. The operator's final
 * rotateViews records the request, passes it to one of four overridable hooks and returns the
 * hook's RotationStatus.
 */
package com.jalletia.ofxontrack.utils.interfaces;

public interface RotateOperation {

    abstract class RotateOperator {

        public RotationEnum requestedRotation = RotationEnum.NONE;
        /**
         * Boxed Boolean, set to true at the start of every rotateViews call before the hook runs.
         */
        public Boolean rotationPending = false;


        public final RotationStatus rotateViews(RotationEnum rotation) {
            requestedRotation = rotation;
            rotationPending = true;
            RotationStatus res;
            switch (requestedRotation) {
                case NONE:
                    res = noRotate();
                    break;
                case ROTATE_LEFT:
                    res = rotateLeft();
                    break;
                case ROTATE_RIGHT:
                    res = rotateRight();
                    break;
                case FLIP_UP:
                    res = flipUp();
                    break;

                default:
                    res = noRotate();
            }

            // Only NOT_POSSIBLE_NOW leaves rotationPending true, with requestedRotation still
            // holding the request; SUCCESS and NOT_IMPLEMENTED both clear it.
            if (res != RotationStatus.NOT_POSSIBLE_NOW) {
                rotationPending = false;
            }
            return res;
        }

        /**
         * Each hook returns NOT_IMPLEMENTED until a subclass overrides it, so rotateViews on an
         * operator that overrides nothing clears the pending flag and reports NOT_IMPLEMENTED.
         */
        protected RotationStatus noRotate() {
            return RotationStatus.NOT_IMPLEMENTED;
        }

        protected RotationStatus rotateLeft() {
            return RotationStatus.NOT_IMPLEMENTED;
        }

        protected RotationStatus rotateRight() {
            return RotationStatus.NOT_IMPLEMENTED;
        }

        protected RotationStatus flipUp() {
            return RotationStatus.NOT_IMPLEMENTED;
        }
    }

    enum RotationEnum {
        NONE,
        ROTATE_LEFT, ROTATE_RIGHT, FLIP_UP
    }

    enum RotationStatus {
        SUCCESS,
        NOT_IMPLEMENTED,
        NOT_POSSIBLE_NOW
    }

    RotateOperator getRotateOperator();
}
