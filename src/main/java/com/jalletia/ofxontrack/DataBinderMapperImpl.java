/*
 * Maps this app's layout resources to their data-binding classes and back. A binding request takes
 * a layout resource id and passes it through INTERNAL_LAYOUT_ID_LOOKUP to a small local number
 * from 1 to 33. getDataBinder switches on that number and compares the root view's tag string with
 * the tag strings known for that layout to choose the portrait or landscape binding class.
 * getLayoutId goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a binding-variable index into its name, and collectDependencies hands
 * back the base-adapters mapper for layouts outside this table. All state is in static tables
 * filled once when their class is loaded and only read afterwards.
 */
package com.jalletia.ofxontrack;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.ofxontrack.databinding.ActivityChangePasswordScreenBindingImpl;
import com.jalletia.ofxontrack.databinding.ActivityCropImageBindingImpl;
import com.jalletia.ofxontrack.databinding.ActivityCropImageBindingLandImpl;
import com.jalletia.ofxontrack.databinding.ActivityCustomCamBindingImpl;
import com.jalletia.ofxontrack.databinding.ActivityCustomCamBindingLandImpl;
import com.jalletia.ofxontrack.databinding.ActivityCustomScannerBindingImpl;
import com.jalletia.ofxontrack.databinding.ActivityLoginPasswordBindingImpl;
import com.jalletia.ofxontrack.databinding.ActivityOtpBindingImpl;
import com.jalletia.ofxontrack.databinding.ActivityResetPasswordBindingImpl;
import com.jalletia.ofxontrack.databinding.ActivityResetPasswordConfirmBindingImpl;
import com.jalletia.ofxontrack.databinding.ActivitySignInScreenBindingImpl;
import com.jalletia.ofxontrack.databinding.ActivityTemparoryPasswordScreenBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentAlignerNumberBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentCameraFirstListBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentCameraSecondListBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentChartLandingBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentChatBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentContactBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentDashboardGameRowBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentEditCameraFirstListBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentEditCameraSecondListBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentFxCoinPopupBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentHomeCameraBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentHomeLandingBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentHomeThankyouBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentNotificationBaseBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentPreviewInstructionBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentPreviewInstructionBindingLandImpl;
import com.jalletia.ofxontrack.databinding.FragmentPreviewScannerInstructionBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentProfileLandingBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentRescueAlignerInstructionBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentSettingsBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentStreakCardBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentTimeLineBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentTreatmentPlanBindingImpl;
import com.jalletia.ofxontrack.databinding.FragmentYourDoctorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance answers identically from the shared static tables
 * below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. Both getDataBinder overloads read a result of 0 as "not a layout of this module", so no
   * constant may ever be 0.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORDSCREEN = 1;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMCAM = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMSCANNER = 4;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYOTP = 6;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYRESETPASSWORDCONFIRM = 8;

  private static final int LAYOUT_ACTIVITYSIGNINSCREEN = 9;

  private static final int LAYOUT_ACTIVITYTEMPARORYPASSWORDSCREEN = 10;

  private static final int LAYOUT_FRAGMENTALIGNERNUMBER = 11;

  private static final int LAYOUT_FRAGMENTCAMERAFIRSTLIST = 12;

  private static final int LAYOUT_FRAGMENTCAMERASECONDLIST = 13;

  private static final int LAYOUT_FRAGMENTCHARTLANDING = 14;

  private static final int LAYOUT_FRAGMENTCHAT = 15;

  private static final int LAYOUT_FRAGMENTCONTACT = 16;

  private static final int LAYOUT_FRAGMENTDASHBOARDGAMEROW = 17;

  private static final int LAYOUT_FRAGMENTEDITCAMERAFIRSTLIST = 18;

  private static final int LAYOUT_FRAGMENTEDITCAMERASECONDLIST = 19;

  private static final int LAYOUT_FRAGMENTFXCOINPOPUP = 20;

  private static final int LAYOUT_FRAGMENTHOMECAMERA = 21;

  private static final int LAYOUT_FRAGMENTHOMELANDING = 22;

  private static final int LAYOUT_FRAGMENTHOMETHANKYOU = 23;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONBASE = 24;

  private static final int LAYOUT_FRAGMENTPREVIEWINSTRUCTION = 25;

  private static final int LAYOUT_FRAGMENTPREVIEWSCANNERINSTRUCTION = 26;

  private static final int LAYOUT_FRAGMENTPROFILELANDING = 27;

  private static final int LAYOUT_FRAGMENTRESCUEALIGNERINSTRUCTION = 28;

  private static final int LAYOUT_FRAGMENTSETTINGS = 29;

  private static final int LAYOUT_FRAGMENTSTREAKCARD = 30;

  private static final int LAYOUT_FRAGMENTTIMELINE = 31;

  private static final int LAYOUT_FRAGMENTTREATMENTPLAN = 32;

  private static final int LAYOUT_FRAGMENTYOURDOCTOR = 33;

  /**
   * Each of the 33 layouts has exactly one key, its R.layout value, even when it also has a
   * landscape version. Portrait and landscape share a resource id and are told apart later by the
   * view tag, not by this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Runs once when the class is loaded, so the table is complete before any getDataBinder call
    // can read it. A layout added here also needs a matching case in both switch-based lookups and
    // its tag strings in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password_screen, LAYOUT_ACTIVITYCHANGEPASSWORDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_cam, LAYOUT_ACTIVITYCUSTOMCAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_scanner, LAYOUT_ACTIVITYCUSTOMSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password_confirm, LAYOUT_ACTIVITYRESETPASSWORDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_screen, LAYOUT_ACTIVITYSIGNINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temparory_password_screen, LAYOUT_ACTIVITYTEMPARORYPASSWORDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aligner_number, LAYOUT_FRAGMENTALIGNERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_first_list, LAYOUT_FRAGMENTCAMERAFIRSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_second_list, LAYOUT_FRAGMENTCAMERASECONDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart_landing, LAYOUT_FRAGMENTCHARTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_game_row, LAYOUT_FRAGMENTDASHBOARDGAMEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_camera_first_list, LAYOUT_FRAGMENTEDITCAMERAFIRSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_camera_second_list, LAYOUT_FRAGMENTEDITCAMERASECONDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fx_coin_popup, LAYOUT_FRAGMENTFXCOINPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_camera, LAYOUT_FRAGMENTHOMECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_landing, LAYOUT_FRAGMENTHOMELANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_thankyou, LAYOUT_FRAGMENTHOMETHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_base, LAYOUT_FRAGMENTNOTIFICATIONBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_instruction, LAYOUT_FRAGMENTPREVIEWINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_scanner_instruction, LAYOUT_FRAGMENTPREVIEWSCANNERINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_landing, LAYOUT_FRAGMENTPROFILELANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rescue_aligner_instruction, LAYOUT_FRAGMENTRESCUEALIGNERINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streak_card, LAYOUT_FRAGMENTSTREAKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_line, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treatment_plan, LAYOUT_FRAGMENTTREATMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_your_doctor, LAYOUT_FRAGMENTYOURDOCTOR);
  }

  /**
   * Builds the binding object for a single root view. For example, inflating activity_crop_image
   * in landscape gives the root tag "layout-land/activity_crop_image_0". The lookup yields 2, case
   * LAYOUT_ACTIVITYCROPIMAGE matches the landscape string, and an ActivityCropImageBindingLandImpl
   * comes back. A layout id missing from the table returns null instead of throwing, which tells
   * the caller that this mapper does not handle that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0 here, because 0 is SparseIntArray's default for absent
    // keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which resource-directory version of the layout was inflated. It is checked
      // for null before the switch so that every known layout fails the same way when its root
      // view carries no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, because every value the lookup table can produce has a case
      // here and each case either returns or throws. Control therefore leaves the switch only by
      // one of those two routes.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORDSCREEN: {
          if("layout/activity_change_password_screen_0".equals(tag)) {
            return new ActivityChangePasswordScreenBindingImpl(component, view);
          }
          // A tag that is present but names no version of this layout is rejected. The message
          // includes the received tag, so a mismatch between the inflated file and this table
          // shows up in the exception text.
          throw new IllegalArgumentException("The tag for activity_change_password_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPIMAGE: {
          // This layout has two versions, so two tags are tested in turn. The order does not
          // matter, since a tag can equal at most one of the strings. The landscape match returns
          // the Land binding class and the plain layout directory returns the default one.
          if("layout-land/activity_crop_image_0".equals(tag)) {
            return new ActivityCropImageBindingLandImpl(component, view);
          }
          if("layout/activity_crop_image_0".equals(tag)) {
            return new ActivityCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMCAM: {
          // Same two-version pattern as activity_crop_image. The landscape tag selects
          // ActivityCustomCamBindingLandImpl and the default tag selects
          // ActivityCustomCamBindingImpl.
          if("layout-land/activity_custom_cam_0".equals(tag)) {
            return new ActivityCustomCamBindingLandImpl(component, view);
          }
          if("layout/activity_custom_cam_0".equals(tag)) {
            return new ActivityCustomCamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_cam is invalid. Received: " + tag);
        }
        // From here on, every case except fragment_preview_instruction accepts only the "layout/"
        // tag of its own layout. A landscape inflation of one of these layouts would reach the
        // IllegalArgumentException branch.
        case  LAYOUT_ACTIVITYCUSTOMSCANNER: {
          if("layout/activity_custom_scanner_0".equals(tag)) {
            return new ActivityCustomScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPASSWORD: {
          if("layout/activity_login_password_0".equals(tag)) {
            return new ActivityLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORDCONFIRM: {
          if("layout/activity_reset_password_confirm_0".equals(tag)) {
            return new ActivityResetPasswordConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINSCREEN: {
          if("layout/activity_sign_in_screen_0".equals(tag)) {
            return new ActivitySignInScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPARORYPASSWORDSCREEN: {
          if("layout/activity_temparory_password_screen_0".equals(tag)) {
            return new ActivityTemparoryPasswordScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temparory_password_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALIGNERNUMBER: {
          if("layout/fragment_aligner_number_0".equals(tag)) {
            return new FragmentAlignerNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aligner_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAFIRSTLIST: {
          if("layout/fragment_camera_first_list_0".equals(tag)) {
            return new FragmentCameraFirstListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_first_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASECONDLIST: {
          if("layout/fragment_camera_second_list_0".equals(tag)) {
            return new FragmentCameraSecondListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_second_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARTLANDING: {
          if("layout/fragment_chart_landing_0".equals(tag)) {
            return new FragmentChartLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDGAMEROW: {
          if("layout/fragment_dashboard_game_row_0".equals(tag)) {
            return new FragmentDashboardGameRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_game_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCAMERAFIRSTLIST: {
          if("layout/fragment_edit_camera_first_list_0".equals(tag)) {
            return new FragmentEditCameraFirstListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_camera_first_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCAMERASECONDLIST: {
          if("layout/fragment_edit_camera_second_list_0".equals(tag)) {
            return new FragmentEditCameraSecondListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_camera_second_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFXCOINPOPUP: {
          if("layout/fragment_fx_coin_popup_0".equals(tag)) {
            return new FragmentFxCoinPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fx_coin_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECAMERA: {
          if("layout/fragment_home_camera_0".equals(tag)) {
            return new FragmentHomeCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELANDING: {
          if("layout/fragment_home_landing_0".equals(tag)) {
            return new FragmentHomeLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETHANKYOU: {
          if("layout/fragment_home_thankyou_0".equals(tag)) {
            return new FragmentHomeThankyouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_thankyou is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONBASE: {
          if("layout/fragment_notification_base_0".equals(tag)) {
            return new FragmentNotificationBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWINSTRUCTION: {
          // Here the portrait tag is tested before the landscape one, the reverse of the two
          // activity cases above. Because the string comparisons exclude each other, the result is
          // the same either way.
          if("layout/fragment_preview_instruction_0".equals(tag)) {
            return new FragmentPreviewInstructionBindingImpl(component, view);
          }
          if("layout-land/fragment_preview_instruction_0".equals(tag)) {
            return new FragmentPreviewInstructionBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWSCANNERINSTRUCTION: {
          if("layout/fragment_preview_scanner_instruction_0".equals(tag)) {
            return new FragmentPreviewScannerInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_scanner_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILELANDING: {
          if("layout/fragment_profile_landing_0".equals(tag)) {
            return new FragmentProfileLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESCUEALIGNERINSTRUCTION: {
          if("layout/fragment_rescue_aligner_instruction_0".equals(tag)) {
            return new FragmentRescueAlignerInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rescue_aligner_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTREAKCARD: {
          if("layout/fragment_streak_card_0".equals(tag)) {
            return new FragmentStreakCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_streak_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMELINE: {
          if("layout/fragment_time_line_0".equals(tag)) {
            return new FragmentTimeLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTREATMENTPLAN: {
          if("layout/fragment_treatment_plan_0".equals(tag)) {
            return new FragmentTreatmentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_treatment_plan is invalid. Received: " + tag);
        }
        // Last case of the switch. It matches the highest local number, 33, which is also the
        // capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_FRAGMENTYOURDOCTOR: {
          if("layout/fragment_your_doctor_0".equals(tag)) {
            return new FragmentYourDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_your_doctor is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id is not one of the 33
    // registered here.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views. A null or empty array returns null
   * straight away, so views[0] is only read when at least one view exists. For a registered layout
   * it checks that the first view has a tag and throws if not. It then returns null in every case,
   * because no layout here has a multi-root branch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the layout is not registered in this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the tags of any other views in the array are
      // never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id. For example,
   * "layout/fragment_chat_0" gives R.layout.fragment_chat, and "layout-land/activity_custom_cam_0"
   * gives the same id as its portrait tag. A null or unknown tag gives 0 rather than an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps a null tag away from the map lookup and gives it the same answer, 0,
    // as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the result is checked before unboxing to
    // avoid a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable index into its name. Indexes 0 to 3 have entries in InnerBrLookup.
   * Any other index yields null, which is SparseArray.get's default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding the androidx base-adapters mapper.
   * Lookups that this class answers with null or 0 can then be tried against that library's own
   * layouts and variables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fully qualified name is needed because the dependency's class has the same simple name as
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for binding variables. It sits in its own nested class so the table is
   * built only when convertBrIdToString first touches it, since Java runs a class's static
   * initializer on first access. Index 0 maps to "_all" and indexes 1 to 3 map to the variable
   * names listed below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CustomCam");
      sKeys.put(2, "CustomScanner");
      sKeys.put(3, "handler");
    }
  }

  /**
   * Tag-to-resource table behind getLayoutId. It holds 36 entries: one per layout, plus a second
   * tag for each of the three layouts with a landscape version (activity_crop_image,
   * activity_custom_cam and fragment_preview_instruction). Those paired keys map to the same
   * R.layout value. Like InnerBrLookup, it is loaded only on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      sKeys.put("layout/activity_change_password_screen_0", R.layout.activity_change_password_screen);
      // The landscape and portrait keys of activity_crop_image both store
      // R.layout.activity_crop_image. Both tags therefore resolve to the single key in
      // INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then tells them apart by tag.
      sKeys.put("layout-land/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout-land/activity_custom_cam_0", R.layout.activity_custom_cam);
      sKeys.put("layout/activity_custom_cam_0", R.layout.activity_custom_cam);
      sKeys.put("layout/activity_custom_scanner_0", R.layout.activity_custom_scanner);
      sKeys.put("layout/activity_login_password_0", R.layout.activity_login_password);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_reset_password_confirm_0", R.layout.activity_reset_password_confirm);
      sKeys.put("layout/activity_sign_in_screen_0", R.layout.activity_sign_in_screen);
      sKeys.put("layout/activity_temparory_password_screen_0", R.layout.activity_temparory_password_screen);
      sKeys.put("layout/fragment_aligner_number_0", R.layout.fragment_aligner_number);
      sKeys.put("layout/fragment_camera_first_list_0", R.layout.fragment_camera_first_list);
      sKeys.put("layout/fragment_camera_second_list_0", R.layout.fragment_camera_second_list);
      sKeys.put("layout/fragment_chart_landing_0", R.layout.fragment_chart_landing);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_dashboard_game_row_0", R.layout.fragment_dashboard_game_row);
      sKeys.put("layout/fragment_edit_camera_first_list_0", R.layout.fragment_edit_camera_first_list);
      sKeys.put("layout/fragment_edit_camera_second_list_0", R.layout.fragment_edit_camera_second_list);
      sKeys.put("layout/fragment_fx_coin_popup_0", R.layout.fragment_fx_coin_popup);
      sKeys.put("layout/fragment_home_camera_0", R.layout.fragment_home_camera);
      sKeys.put("layout/fragment_home_landing_0", R.layout.fragment_home_landing);
      sKeys.put("layout/fragment_home_thankyou_0", R.layout.fragment_home_thankyou);
      sKeys.put("layout/fragment_notification_base_0", R.layout.fragment_notification_base);
      sKeys.put("layout/fragment_preview_instruction_0", R.layout.fragment_preview_instruction);
      // Landscape tag for fragment_preview_instruction. It is listed after its portrait tag,
      // unlike the two activity pairs above, but insertion order has no effect on HashMap lookups.
      sKeys.put("layout-land/fragment_preview_instruction_0", R.layout.fragment_preview_instruction);
      sKeys.put("layout/fragment_preview_scanner_instruction_0", R.layout.fragment_preview_scanner_instruction);
      sKeys.put("layout/fragment_profile_landing_0", R.layout.fragment_profile_landing);
      sKeys.put("layout/fragment_rescue_aligner_instruction_0", R.layout.fragment_rescue_aligner_instruction);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_streak_card_0", R.layout.fragment_streak_card);
      sKeys.put("layout/fragment_time_line_0", R.layout.fragment_time_line);
      sKeys.put("layout/fragment_treatment_plan_0", R.layout.fragment_treatment_plan);
      // Last entry. Any tag string must match a key here exactly, including the directory prefix
      // and the "_0" suffix, or getLayoutId returns 0.
      sKeys.put("layout/fragment_your_doctor_0", R.layout.fragment_your_doctor);
    }
  }
}
