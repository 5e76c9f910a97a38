/*
 * Pairs six enum constants, coded 0 through 5, with two Android mipmap resource ids each: one from
 * getOverlayImage and one from getScanAnimation. Every constant overrides both abstract getters in
 * its own body, so a new constant that lacks either one does not compile. A static map, filled
 * once when the class initializes, lets from turn an int code back into its constant.
 */
package com.jalletia.ofxontrack.utils.image;

import com.jalletia.ofxontrack.R;

import java.util.HashMap;
import java.util.Map;

public enum ImageType {
            /**
             * FRONT_BITE and FRONT_TEETH return the same two resource ids, so only their codes
             * tell them apart.
             */
            FRONT_BITE(0) {
                @Override
                public int getOverlayImage() {
                    return R.mipmap.teeth_illustration_img;
                }
                public int getScanAnimation() {
                    return R.mipmap.scanning_front;
                }
            },

            UPPER_TEETH(1) {
                @Override
                public int getOverlayImage() {
                    return R.mipmap.upper_teeth_illustation_img;
                }
                public int getScanAnimation() {
                    return R.mipmap.scanning_top;
                }
            },
            LOWER_TEETH(2) {
                @Override
                public int getOverlayImage() {
                    return R.mipmap.lower_teeth_illustration_img;
                }
                public int getScanAnimation() {
                    return R.mipmap.scanning_bottom;
                }
            },

            FRONT_TEETH(3) {
                @Override
                public int getOverlayImage() {
                    return R.mipmap.teeth_illustration_img;
                }
                public int getScanAnimation() {
                    return R.mipmap.scanning_front;
                }
            },
            RIGHT_SIDE(4) {
                @Override
                public int getOverlayImage() {
                    return R.mipmap.rightside_illustration_img;
                }
                public int getScanAnimation() {
                    return R.mipmap.scanning_right;
                }
            },
            LEFT_SIDE(5) {
                @Override
                public int getOverlayImage() {
                    return R.mipmap.leftside_illustration_img;
                }
                public int getScanAnimation() {
                    return R.mipmap.scanning_left;
                }
            };

            /**
             * Integer code passed in each constant's declaration; it is the key under which the
             * constant is stored in map.
             */
            private final int value;
            /**
             * Map keyed by boxed Integer code, filled once by the static block below.
             */
            private static final Map<Integer, ImageType> map = new HashMap<>();

            ImageType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }

            static {
                // The map is filled here rather than in the constructor because an enum
                // constructor cannot read a non-constant static field; by this point all six
                // constants exist.
                for (ImageType img : ImageType.values()) {
                    map.put(img.value, img);
                }
            }

            /**
             * Returns null for any code without a constant; for example, from(3) gives
             * FRONT_TEETH, but from(6) or from(-1) gives null.
             */
            public static ImageType from(int val) {
                return map.get(val);
            }

            public abstract int getOverlayImage();

            public abstract int getScanAnimation();

}
