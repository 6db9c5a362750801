/*
 * Turns an inflated layout's root view into its typed data binding object, and turns a root-view
 * tag string back into a layout resource id. getDataBinder first converts the resource id to a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that index, checks that
 * the root view's tag is the exact string expected for that layout, and constructs the matching
 * binding class from the tg package. getLayoutId goes the other way through
 * InnerLayoutIdLookup.sKeys and returns 0 for any tag it does not know. Each of the 120 layouts
 * must appear consistently in four places: the LAYOUT_ constants, both lookup tables and the tag
 * strings in the switches.
 */
package pe.com.priririo.cubicol;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pe.cubicol.android.alexanderfleming.R;

import tg.ActivityLoginBinding;
import tg.ActivityMainBinding2;
import tg.ActivitySplashBinding;
import tg.ActivityTutorialBinding2;
import tg.BottomSheetNotClassBinding;
import tg.BottomSheetStartExamBinding;
import tg.DialogFragmentAdvertisingBinding;
import tg.DialogFragmentChooseUnitBinding;
import tg.DialogFragmentCloseBinding;
import tg.DialogFragmentConfigNotBinding;
import tg.DialogFragmentPhotoBinding;
import tg.DialogFragmentPreviewBookLibraryBinding;
import tg.DialogFragmentPreviewFileBinding;
import tg.DialogFragmentPreviewQualificationBinding;
import tg.DialogFragmentPreviewVideoBinding;
import tg.DialogFragmentSessionExpiredBinding;
import tg.DialogFragmentShowAnswerExamBinding;
import tg.DialogFragmentShowCommentsBinding;
import tg.DialogFragmentSummaryQualBinding;
import tg.DialogImageDetailBinding;
import tg.DialogNewAppBinding;
import tg.DialogShowHomeworkCalificationBinding;
import tg.FragmentAttendanceBinding2;
import tg.FragmentCalendarBinding2;
import tg.FragmentClassroomBinding;
import tg.FragmentComposeReplyBinding;
import tg.FragmentConfigNotBinding;
import tg.FragmentCourierBinding;
import tg.FragmentCourierReadBinding;
import tg.FragmentCourseDetailBinding;
import tg.FragmentExerciseDetailBinding;
import tg.FragmentFileExplorerBinding;
import tg.FragmentFinishBinding;
import tg.FragmentGalleryBinding;
import tg.FragmentIncidenceBinding;
import tg.FragmentLibraryBinding2;
import tg.FragmentLibraryDetailBinding;
import tg.FragmentMakeHomeworkBinding;
import tg.FragmentMedicalBinding;
import tg.FragmentMenuBinding;
import tg.FragmentMenuCourierBinding;
import tg.FragmentMyCalendarBinding;
import tg.FragmentMyCalendarEventBinding;
import tg.FragmentNewsNoveltiesBinding;
import tg.FragmentPaymentBinding;
import tg.FragmentPublishBinding;
import tg.FragmentQualificationBinding;
import tg.FragmentQualificationV2Binding;
import tg.FragmentReviewHomeworkBinding;
import tg.FragmentReviewTeacherAnswerBinding;
import tg.FragmentScheduleBinding;
import tg.FragmentStartExamBinding;
import tg.FragmentTeacherBinding;
import tg.FragmentTeacherDetailBinding;
import tg.FragmentTeacherSummaryBinding;
import tg.FragmentVideoPreviewBinding;
import tg.FragmentGalriTiaBinding;
import tg.FragmentWebViewBinding;
import tg.ItemActivitiesBinding;
import tg.ItemActivityCalendarBinding;
import tg.ItemAlbumBinding;
import tg.ItemAttachFilesBinding;
import tg.ItemAttachFilesHomeworkBinding;
import tg.ItemAttachReadCourierBinding;
import tg.ItemAttendanceBinding;
import tg.ItemAttendanceNoteBinding;
import tg.ItemAttendanceTypeBinding;
import tg.ItemBookBinding;
import tg.ItemCalendarFilterBinding2;
import tg.ItemCategoryBinding;
import tg.ItemChildBinding;
import tg.ItemClassroomRecordBinding;
import tg.ItemCompetencyBinding;
import tg.ItemConductNoteBinding;
import tg.ItemConfigNotBinding;
import tg.ItemCourseNoteBinding;
import tg.ItemCourseNoteDetailBinding;
import tg.ItemCoursesBinding;
import tg.ItemCustomAutocompleteBinding;
import tg.ItemDownloadAttachShowHwBinding;
import tg.ItemEmailBinding;
import tg.ItemExerciseBinding;
import tg.ItemExerciseVideoBinding;
import tg.ItemFilesBinding;
import tg.ItemForumCommentBinding;
import tg.ItemForumSubCommentBinding;
import tg.ItemGeneralTopBinding;
import tg.ItemHomeworkAnswersDetailBinding;
import tg.ItemIncidentsBinding;
import tg.ItemInternalMenuRightBinding;
import tg.ItemMedicalBinding2;
import tg.ItemMenuCourierBinding;
import tg.ItemMenuOptionBinding;
import tg.ItemMenuRightOptionBinding;
import tg.ItemNotificationBinding;
import tg.ItemPaymentBinding;
import tg.ItemPeriodBinding;
import tg.ItemPhotoBinding;
import tg.ItemPublishAlbumGalleryBinding;
import tg.ItemPublishEventBinding;
import tg.ItemPublishGalleryBinding;
import tg.ItemPublishGalleryInnerBinding;
import tg.ItemPublishNewsBinding;
import tg.ItemPublishOnlineClassBinding;
import tg.ItemPublishReleaseBinding;
import tg.ItemPublishReleaseAttachBinding;
import tg.ItemPublishReleasePdfBinding;
import tg.ItemPublishReleaseVideoBinding;
import tg.ItemPublishVideoBinding;
import tg.ItemReadAttachFilesBinding;
import tg.ItemStatisticsNoteBinding;
import tg.ItemTeacherAnswerBinding;
import tg.ItemTeacherCourseBinding;
import tg.ItemTypeLibraryBinding;
import tg.ItemUnitBinding;
import tg.ItemGalriTiaBinding;
import tg.ItemGalriTiaFirstAttemptBinding;
import tg.ItemGalriTiaMultipleAttemptBinding;
import tg.ItemWorksNewBinding;
import tg.ItemWorksReviewNewBinding;

/**
 * Extends DataBinderMapper, so the data binding runtime can ask it for a binding by layout id and
 * root view, or for a layout id by tag. All of its state is static and filled once by static
 * initialisers, so instances carry no fields of their own and any two instances give the same
 * answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 120 with no gaps and no repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout that is
   * not handled here. A new layout needs four things: the next unused number, a put in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two switches and a key in
   * InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  /**
   * Index 2 is the first of several layouts whose binding class carries a trailing 2, here
   * ActivityMainBinding2 for activity_main. The case in getDataBinder decides which class is
   * built, not the constant's name.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 4;

  private static final int LAYOUT_BOTTOMSHEETNOTCLASS = 5;

  private static final int LAYOUT_BOTTOMSHEETSTARTEXAM = 6;

  /**
   * The constants follow the alphabetical order of the layout names, from activity_login at 1 to
   * item_works_new at 119 and item_works_review_new at 120. The table, the switch cases and sKeys
   * all list the layouts in that same order, which makes a missing row easy to spot. Lookups
   * themselves do not depend on this order.
   */
  private static final int LAYOUT_DIALOGFRAGMENTADVERTISING = 7;

  private static final int LAYOUT_DIALOGFRAGMENTCHOOSEUNIT = 8;

  private static final int LAYOUT_DIALOGFRAGMENTCLOSE = 9;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIGNOT = 10;

  private static final int LAYOUT_DIALOGFRAGMENTPHOTO = 11;

  private static final int LAYOUT_DIALOGFRAGMENTPREVIEWBOOKLIBRARY = 12;

  private static final int LAYOUT_DIALOGFRAGMENTPREVIEWFILE = 13;

  private static final int LAYOUT_DIALOGFRAGMENTPREVIEWQUALIFICATION = 14;

  private static final int LAYOUT_DIALOGFRAGMENTPREVIEWVIDEO = 15;

  private static final int LAYOUT_DIALOGFRAGMENTSESSIONEXPIRED = 16;

  private static final int LAYOUT_DIALOGFRAGMENTSHOWANSWEREXAM = 17;

  private static final int LAYOUT_DIALOGFRAGMENTSHOWCOMMENTS = 18;

  private static final int LAYOUT_DIALOGFRAGMENTSUMMARYQUAL = 19;

  private static final int LAYOUT_DIALOGIMAGEDETAIL = 20;

  private static final int LAYOUT_DIALOGNEWAPP = 21;

  private static final int LAYOUT_DIALOGSHOWHOMEWORKCALIFICATION = 22;

  /**
   * Indices 23 to 58 are the fragment_ layouts. They are split across both switches in
   * getDataBinder: 23 to 50 fall in the first switch and 51 to 58 in the second.
   */
  private static final int LAYOUT_FRAGMENTATTENDANCE = 23;

  private static final int LAYOUT_FRAGMENTCALENDAR = 24;

  private static final int LAYOUT_FRAGMENTCLASSROOM = 25;

  private static final int LAYOUT_FRAGMENTCOMPOSEREPLY = 26;

  private static final int LAYOUT_FRAGMENTCONFIGNOT = 27;

  private static final int LAYOUT_FRAGMENTCOURIER = 28;

  private static final int LAYOUT_FRAGMENTCOURIERREAD = 29;

  private static final int LAYOUT_FRAGMENTCOURSEDETAIL = 30;

  private static final int LAYOUT_FRAGMENTEXERCISEDETAIL = 31;

  private static final int LAYOUT_FRAGMENTFILEEXPLORER = 32;

  private static final int LAYOUT_FRAGMENTFINISH = 33;

  private static final int LAYOUT_FRAGMENTGALLERY = 34;

  private static final int LAYOUT_FRAGMENTINCIDENCE = 35;

  private static final int LAYOUT_FRAGMENTLIBRARY = 36;

  private static final int LAYOUT_FRAGMENTLIBRARYDETAIL = 37;

  private static final int LAYOUT_FRAGMENTMAKEHOMEWORK = 38;

  private static final int LAYOUT_FRAGMENTMEDICAL = 39;

  private static final int LAYOUT_FRAGMENTMENU = 40;

  private static final int LAYOUT_FRAGMENTMENUCOURIER = 41;

  private static final int LAYOUT_FRAGMENTMYCALENDAR = 42;

  private static final int LAYOUT_FRAGMENTMYCALENDAREVENT = 43;

  private static final int LAYOUT_FRAGMENTNEWSNOVELTIES = 44;

  private static final int LAYOUT_FRAGMENTPAYMENT = 45;

  private static final int LAYOUT_FRAGMENTPUBLISH = 46;

  private static final int LAYOUT_FRAGMENTQUALIFICATION = 47;

  private static final int LAYOUT_FRAGMENTQUALIFICATIONV2 = 48;

  private static final int LAYOUT_FRAGMENTREVIEWHOMEWORK = 49;

  /**
   * Index 50 is the highest value the first switch in getDataBinder handles. Anything above it
   * reaches the second switch through the greater-than check against this very constant, so
   * renumbering across this boundary moves a layout from one switch to the other.
   */
  private static final int LAYOUT_FRAGMENTREVIEWTEACHERANSWER = 50;

  /**
   * Index 51 opens the range 51 to 120 handled by the nested switch. A layout numbered here must
   * have its case in that switch, because the first switch has no case for it and simply falls out
   * without returning.
   */
  private static final int LAYOUT_FRAGMENTSCHEDULE = 51;

  private static final int LAYOUT_FRAGMENTSTARTEXAM = 52;

  private static final int LAYOUT_FRAGMENTTEACHER = 53;

  private static final int LAYOUT_FRAGMENTTEACHERDETAIL = 54;

  private static final int LAYOUT_FRAGMENTTEACHERSUMMARY = 55;

  private static final int LAYOUT_FRAGMENTVIDEOPREVIEW = 56;

  private static final int LAYOUT_FRAGMENTVIRTUALEXAM = 57;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 58;

  /**
   * Indices 59 to 120 are the item_ layouts, all handled in the second switch. They follow the
   * same pattern as the rest: one tag string per layout, and one binding class built when that tag
   * matches.
   */
  private static final int LAYOUT_ITEMACTIVITIES = 59;

  private static final int LAYOUT_ITEMACTIVITYCALENDAR = 60;

  private static final int LAYOUT_ITEMALBUM = 61;

  private static final int LAYOUT_ITEMATTACHFILES = 62;

  private static final int LAYOUT_ITEMATTACHFILESHOMEWORK = 63;

  private static final int LAYOUT_ITEMATTACHREADCOURIER = 64;

  private static final int LAYOUT_ITEMATTENDANCE = 65;

  private static final int LAYOUT_ITEMATTENDANCENOTE = 66;

  private static final int LAYOUT_ITEMATTENDANCETYPE = 67;

  private static final int LAYOUT_ITEMBOOK = 68;

  private static final int LAYOUT_ITEMCALENDARFILTER = 69;

  private static final int LAYOUT_ITEMCATEGORY = 70;

  private static final int LAYOUT_ITEMCHILD = 71;

  private static final int LAYOUT_ITEMCLASSROOMRECORD = 72;

  private static final int LAYOUT_ITEMCOMPETENCY = 73;

  private static final int LAYOUT_ITEMCONDUCTNOTE = 74;

  private static final int LAYOUT_ITEMCONFIGNOT = 75;

  private static final int LAYOUT_ITEMCOURSENOTE = 76;

  private static final int LAYOUT_ITEMCOURSENOTEDETAIL = 77;

  private static final int LAYOUT_ITEMCOURSES = 78;

  private static final int LAYOUT_ITEMCUSTOMAUTOCOMPLETE = 79;

  private static final int LAYOUT_ITEMDOWNLOADATTACHSHOWHW = 80;

  private static final int LAYOUT_ITEMEMAIL = 81;

  private static final int LAYOUT_ITEMEXERCISE = 82;

  private static final int LAYOUT_ITEMEXERCISEVIDEO = 83;

  private static final int LAYOUT_ITEMFILES = 84;

  private static final int LAYOUT_ITEMFORUMCOMMENT = 85;

  private static final int LAYOUT_ITEMFORUMSUBCOMMENT = 86;

  private static final int LAYOUT_ITEMGENERALTOP = 87;

  private static final int LAYOUT_ITEMHOMEWORKANSWERSDETAIL = 88;

  private static final int LAYOUT_ITEMINCIDENTS = 89;

  private static final int LAYOUT_ITEMINTERNALMENURIGHT = 90;

  private static final int LAYOUT_ITEMMEDICAL = 91;

  private static final int LAYOUT_ITEMMENUCOURIER = 92;

  private static final int LAYOUT_ITEMMENUOPTION = 93;

  private static final int LAYOUT_ITEMMENURIGHTOPTION = 94;

  private static final int LAYOUT_ITEMNOTIFICATION = 95;

  private static final int LAYOUT_ITEMPAYMENT = 96;

  private static final int LAYOUT_ITEMPERIOD = 97;

  private static final int LAYOUT_ITEMPHOTO = 98;

  private static final int LAYOUT_ITEMPUBLISHALBUMGALLERY = 99;

  private static final int LAYOUT_ITEMPUBLISHEVENT = 100;

  private static final int LAYOUT_ITEMPUBLISHGALLERY = 101;

  private static final int LAYOUT_ITEMPUBLISHGALLERYINNER = 102;

  private static final int LAYOUT_ITEMPUBLISHNEWS = 103;

  private static final int LAYOUT_ITEMPUBLISHONLINECLASS = 104;

  private static final int LAYOUT_ITEMPUBLISHRELEASE = 105;

  private static final int LAYOUT_ITEMPUBLISHRELEASEATTACH = 106;

  private static final int LAYOUT_ITEMPUBLISHRELEASEPDF = 107;

  private static final int LAYOUT_ITEMPUBLISHRELEASEVIDEO = 108;

  private static final int LAYOUT_ITEMPUBLISHVIDEO = 109;

  private static final int LAYOUT_ITEMREADATTACHFILES = 110;

  private static final int LAYOUT_ITEMSTATISTICSNOTE = 111;

  private static final int LAYOUT_ITEMTEACHERANSWER = 112;

  private static final int LAYOUT_ITEMTEACHERCOURSE = 113;

  private static final int LAYOUT_ITEMTYPELIBRARY = 114;

  private static final int LAYOUT_ITEMUNIT = 115;

  private static final int LAYOUT_ITEMVIRTUALEXAM = 116;

  private static final int LAYOUT_ITEMVIRTUALEXAMFIRSTATTEMPT = 117;

  private static final int LAYOUT_ITEMVIRTUALEXAMMULTIPLEATTEMPT = 118;

  private static final int LAYOUT_ITEMWORKSNEW = 119;

  /**
   * Index 120 is the largest local id and equals the initial capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and sKeys. Adding layouts past it still works, since both
   * collections grow, but the stated capacity then no longer matches the count.
   */
  private static final int LAYOUT_ITEMWORKSREVIEWNEW = 120;

  // Maps layout resource ids to the local layout indices above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(120);

  static {
    // This static block runs once when the class is initialised, before any getDataBinder call can
    // read the table. Keys are R.layout resource ids and values are LAYOUT_ indices.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not matter. Putting the same resource id twice would keep only the last index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_not_class, LAYOUT_BOTTOMSHEETNOTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_start_exam, LAYOUT_BOTTOMSHEETSTARTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_advertising, LAYOUT_DIALOGFRAGMENTADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_choose_unit, LAYOUT_DIALOGFRAGMENTCHOOSEUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_close, LAYOUT_DIALOGFRAGMENTCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_config_not, LAYOUT_DIALOGFRAGMENTCONFIGNOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_photo, LAYOUT_DIALOGFRAGMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_preview_book_library, LAYOUT_DIALOGFRAGMENTPREVIEWBOOKLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_preview_file, LAYOUT_DIALOGFRAGMENTPREVIEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_preview_qualification, LAYOUT_DIALOGFRAGMENTPREVIEWQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_preview_video, LAYOUT_DIALOGFRAGMENTPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_session_expired, LAYOUT_DIALOGFRAGMENTSESSIONEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_show_answer_exam, LAYOUT_DIALOGFRAGMENTSHOWANSWEREXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_show_comments, LAYOUT_DIALOGFRAGMENTSHOWCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_summary_qual, LAYOUT_DIALOGFRAGMENTSUMMARYQUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_detail, LAYOUT_DIALOGIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_app, LAYOUT_DIALOGNEWAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_homework_calification, LAYOUT_DIALOGSHOWHOMEWORKCALIFICATION);
    // fragment_attendance gets index 23. For example, getDataBinder called with
    // R.layout.fragment_attendance reads 23 here, enters the first switch, and builds
    // FragmentAttendanceBinding2 when the tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attendance, LAYOUT_FRAGMENTATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom, LAYOUT_FRAGMENTCLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose_reply, LAYOUT_FRAGMENTCOMPOSEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_not, LAYOUT_FRAGMENTCONFIGNOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_courier, LAYOUT_FRAGMENTCOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_courier_read, LAYOUT_FRAGMENTCOURIERREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_detail, LAYOUT_FRAGMENTCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_detail, LAYOUT_FRAGMENTEXERCISEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_explorer, LAYOUT_FRAGMENTFILEEXPLORER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish, LAYOUT_FRAGMENTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_incidence, LAYOUT_FRAGMENTINCIDENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_detail, LAYOUT_FRAGMENTLIBRARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_homework, LAYOUT_FRAGMENTMAKEHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical, LAYOUT_FRAGMENTMEDICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_courier, LAYOUT_FRAGMENTMENUCOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_calendar, LAYOUT_FRAGMENTMYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_calendar_event, LAYOUT_FRAGMENTMYCALENDAREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_novelties, LAYOUT_FRAGMENTNEWSNOVELTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish, LAYOUT_FRAGMENTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qualification, LAYOUT_FRAGMENTQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qualification_v2, LAYOUT_FRAGMENTQUALIFICATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_homework, LAYOUT_FRAGMENTREVIEWHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_teacher_answer, LAYOUT_FRAGMENTREVIEWTEACHERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_exam, LAYOUT_FRAGMENTSTARTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher, LAYOUT_FRAGMENTTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_detail, LAYOUT_FRAGMENTTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_summary, LAYOUT_FRAGMENTTEACHERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_preview, LAYOUT_FRAGMENTVIDEOPREVIEW);
    // Stores the fragment_virtual_exam resource id under index 57. Without this row the lookup
    // would yield 0, and getDataBinder would return null for this layout instead of building
    // FragmentGalriTiaBinding or throwing on a bad tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virtual_exam, LAYOUT_FRAGMENTVIRTUALEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    // item_activities maps to 59, the first item_ index. It and every later row are resolved by
    // the second switch because their values exceed 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activities, LAYOUT_ITEMACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_calendar, LAYOUT_ITEMACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attach_files, LAYOUT_ITEMATTACHFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attach_files_homework, LAYOUT_ITEMATTACHFILESHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attach_read_courier, LAYOUT_ITEMATTACHREADCOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance, LAYOUT_ITEMATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_note, LAYOUT_ITEMATTENDANCENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_type, LAYOUT_ITEMATTENDANCETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book, LAYOUT_ITEMBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_filter, LAYOUT_ITEMCALENDARFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child, LAYOUT_ITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classroom_record, LAYOUT_ITEMCLASSROOMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_competency, LAYOUT_ITEMCOMPETENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conduct_note, LAYOUT_ITEMCONDUCTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_config_not, LAYOUT_ITEMCONFIGNOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_note, LAYOUT_ITEMCOURSENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_note_detail, LAYOUT_ITEMCOURSENOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_courses, LAYOUT_ITEMCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_autocomplete, LAYOUT_ITEMCUSTOMAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_attach_show_hw, LAYOUT_ITEMDOWNLOADATTACHSHOWHW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_email, LAYOUT_ITEMEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise, LAYOUT_ITEMEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_video, LAYOUT_ITEMEXERCISEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files, LAYOUT_ITEMFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_comment, LAYOUT_ITEMFORUMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_sub_comment, LAYOUT_ITEMFORUMSUBCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_general_top, LAYOUT_ITEMGENERALTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_answers_detail, LAYOUT_ITEMHOMEWORKANSWERSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incidents, LAYOUT_ITEMINCIDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internal_menu_right, LAYOUT_ITEMINTERNALMENURIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medical, LAYOUT_ITEMMEDICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_courier, LAYOUT_ITEMMENUCOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_option, LAYOUT_ITEMMENUOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_right_option, LAYOUT_ITEMMENURIGHTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_period, LAYOUT_ITEMPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_album_gallery, LAYOUT_ITEMPUBLISHALBUMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_event, LAYOUT_ITEMPUBLISHEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_gallery, LAYOUT_ITEMPUBLISHGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_gallery_inner, LAYOUT_ITEMPUBLISHGALLERYINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_news, LAYOUT_ITEMPUBLISHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_online_class, LAYOUT_ITEMPUBLISHONLINECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_release, LAYOUT_ITEMPUBLISHRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_release_attach, LAYOUT_ITEMPUBLISHRELEASEATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_release_pdf, LAYOUT_ITEMPUBLISHRELEASEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_release_video, LAYOUT_ITEMPUBLISHRELEASEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_video, LAYOUT_ITEMPUBLISHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_attach_files, LAYOUT_ITEMREADATTACHFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statistics_note, LAYOUT_ITEMSTATISTICSNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_answer, LAYOUT_ITEMTEACHERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_course, LAYOUT_ITEMTEACHERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_library, LAYOUT_ITEMTYPELIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit, LAYOUT_ITEMUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virtual_exam, LAYOUT_ITEMVIRTUALEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virtual_exam_first_attempt, LAYOUT_ITEMVIRTUALEXAMFIRSTATTEMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virtual_exam_multiple_attempt, LAYOUT_ITEMVIRTUALEXAMMULTIPLEATTEMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_works_new, LAYOUT_ITEMWORKSNEW);
    // Last of the 120 puts, matching the capacity passed to the SparseIntArray constructor. Any
    // resource id not put here, such as one from another module, reads back as 0 in getDataBinder
    // and produces null there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_works_review_new, LAYOUT_ITEMWORKSREVIEWNEW);
  }

  /**
   * Builds the binding for a single root view. Worked example: layoutId is R.layout.item_unit, and
   * the table gives 115. The first switch has no case for 115 and falls out; 115 is greater than
   * 50, so the second switch matches LAYOUT_ITEMUNIT. A view tagged "layout/item_unit_0" then
   * yields a new ItemUnitBinding. The component argument is passed unchanged to the binding
   * constructor and is not inspected here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table, for example one belonging to a dependency module, comes
    // back as 0, which is never a LAYOUT_ value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids this module knows get the tag checks. Anything else goes straight to the final
    // return null, so an unknown layout never throws in this method.
    if(localizedLayoutId > 0) {
      // getTag reads the view's plain tag. The cases below compare that whole value against one
      // exact string per layout.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails at once with a RuntimeException, before
      // any switch runs. The IllegalArgumentException paths below therefore only ever see a
      // non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The first switch covers indices 1 to 50. Each case either returns a new binding or throws,
      // so no case falls through into the next. Only indices with no case here continue past this
      // switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The string literal is the receiver of equals, so a tag of any type is compared without
          // a cast. A non-String tag does not match, and neither does a string that differs in any
          // character, including the trailing _0.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          // A wrong tag on a known layout is reported together with the tag that was received. For
          // example, a view tagged "layout/activity_splash_0" passed with R.layout.activity_login
          // lands here rather than producing an ActivitySplashBinding, because the layout id, not
          // the tag, picks the case.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // activity_main is bound by ActivityMainBinding2. The class name carries the 2, while
            // the layout name and the tag do not.
            return new ActivityMainBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Index 3: R.layout.activity_splash with the tag "layout/activity_splash_0" returns
        // ActivitySplashBinding. The same resource id with any other tag throws, and the message
        // names activity_splash.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETNOTCLASS: {
          if ("layout/bottom_sheet_not_class_0".equals(tag)) {
            return new BottomSheetNotClassBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_not_class is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSTARTEXAM: {
          if ("layout/bottom_sheet_start_exam_0".equals(tag)) {
            return new BottomSheetStartExamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_start_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTADVERTISING: {
          if ("layout/dialog_fragment_advertising_0".equals(tag)) {
            return new DialogFragmentAdvertisingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_advertising is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCHOOSEUNIT: {
          if ("layout/dialog_fragment_choose_unit_0".equals(tag)) {
            return new DialogFragmentChooseUnitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_choose_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCLOSE: {
          if ("layout/dialog_fragment_close_0".equals(tag)) {
            return new DialogFragmentCloseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_close is invalid. Received: " + tag);
        }
        // dialog_fragment_config_not (10) is separate from fragment_config_not (27) and
        // item_config_not (75). Each has its own tag, so a view inflated from one of them but
        // passed with another's id throws instead of being bound to the wrong class.
        case  LAYOUT_DIALOGFRAGMENTCONFIGNOT: {
          if ("layout/dialog_fragment_config_not_0".equals(tag)) {
            return new DialogFragmentConfigNotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_config_not is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPHOTO: {
          if ("layout/dialog_fragment_photo_0".equals(tag)) {
            return new DialogFragmentPhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_photo is invalid. Received: " + tag);
        }
        // Index 12 shows that the tag string, the error message and the binding class all use the
        // full layout name dialog_fragment_preview_book_library. Renaming the layout means
        // changing all three, plus the matching sKeys key.
        case  LAYOUT_DIALOGFRAGMENTPREVIEWBOOKLIBRARY: {
          if ("layout/dialog_fragment_preview_book_library_0".equals(tag)) {
            return new DialogFragmentPreviewBookLibraryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_preview_book_library is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPREVIEWFILE: {
          if ("layout/dialog_fragment_preview_file_0".equals(tag)) {
            return new DialogFragmentPreviewFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_preview_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPREVIEWQUALIFICATION: {
          if ("layout/dialog_fragment_preview_qualification_0".equals(tag)) {
            return new DialogFragmentPreviewQualificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_preview_qualification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPREVIEWVIDEO: {
          if ("layout/dialog_fragment_preview_video_0".equals(tag)) {
            return new DialogFragmentPreviewVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_preview_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSESSIONEXPIRED: {
          if ("layout/dialog_fragment_session_expired_0".equals(tag)) {
            return new DialogFragmentSessionExpiredBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_session_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSHOWANSWEREXAM: {
          if ("layout/dialog_fragment_show_answer_exam_0".equals(tag)) {
            return new DialogFragmentShowAnswerExamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_show_answer_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSHOWCOMMENTS: {
          if ("layout/dialog_fragment_show_comments_0".equals(tag)) {
            return new DialogFragmentShowCommentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_show_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSUMMARYQUAL: {
          if ("layout/dialog_fragment_summary_qual_0".equals(tag)) {
            return new DialogFragmentSummaryQualBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_summary_qual is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEDETAIL: {
          if ("layout/dialog_image_detail_0".equals(tag)) {
            return new DialogImageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWAPP: {
          if ("layout/dialog_new_app_0".equals(tag)) {
            return new DialogNewAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWHOMEWORKCALIFICATION: {
          if ("layout/dialog_show_homework_calification_0".equals(tag)) {
            return new DialogShowHomeworkCalificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_homework_calification is invalid. Received: " + tag);
        }
        // fragment_attendance, index 23, builds FragmentAttendanceBinding2, another class with a
        // trailing 2 whose layout name has none.
        case  LAYOUT_FRAGMENTATTENDANCE: {
          if ("layout/fragment_attendance_0".equals(tag)) {
            return new FragmentAttendanceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendance is invalid. Received: " + tag);
        }
        // fragment_calendar, index 24, is likewise built as FragmentCalendarBinding2 from a view
        // tagged "layout/fragment_calendar_0".
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOM: {
          if ("layout/fragment_classroom_0".equals(tag)) {
            return new FragmentClassroomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPOSEREPLY: {
          if ("layout/fragment_compose_reply_0".equals(tag)) {
            return new FragmentComposeReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compose_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGNOT: {
          if ("layout/fragment_config_not_0".equals(tag)) {
            return new FragmentConfigNotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_not is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURIER: {
          if ("layout/fragment_courier_0".equals(tag)) {
            return new FragmentCourierBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_courier is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURIERREAD: {
          if ("layout/fragment_courier_read_0".equals(tag)) {
            return new FragmentCourierReadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_courier_read is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEDETAIL: {
          if ("layout/fragment_course_detail_0".equals(tag)) {
            return new FragmentCourseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISEDETAIL: {
          if ("layout/fragment_exercise_detail_0".equals(tag)) {
            return new FragmentExerciseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEEXPLORER: {
          if ("layout/fragment_file_explorer_0".equals(tag)) {
            return new FragmentFileExplorerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_explorer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISH: {
          if ("layout/fragment_finish_0".equals(tag)) {
            return new FragmentFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCIDENCE: {
          if ("layout/fragment_incidence_0".equals(tag)) {
            return new FragmentIncidenceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incidence is invalid. Received: " + tag);
        }
        // fragment_library, index 36, builds FragmentLibraryBinding2. The separate
        // fragment_library_detail at 37 has its own tag and builds FragmentLibraryDetailBinding.
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYDETAIL: {
          if ("layout/fragment_library_detail_0".equals(tag)) {
            return new FragmentLibraryDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKEHOMEWORK: {
          if ("layout/fragment_make_homework_0".equals(tag)) {
            return new FragmentMakeHomeworkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICAL: {
          if ("layout/fragment_medical_0".equals(tag)) {
            return new FragmentMedicalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medical is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUCOURIER: {
          if ("layout/fragment_menu_courier_0".equals(tag)) {
            return new FragmentMenuCourierBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_courier is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCALENDAR: {
          if ("layout/fragment_my_calendar_0".equals(tag)) {
            return new FragmentMyCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCALENDAREVENT: {
          if ("layout/fragment_my_calendar_event_0".equals(tag)) {
            return new FragmentMyCalendarEventBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_calendar_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSNOVELTIES: {
          if ("layout/fragment_news_novelties_0".equals(tag)) {
            return new FragmentNewsNoveltiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_novelties is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new FragmentPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLISH: {
          if ("layout/fragment_publish_0".equals(tag)) {
            return new FragmentPublishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUALIFICATION: {
          if ("layout/fragment_qualification_0".equals(tag)) {
            return new FragmentQualificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qualification is invalid. Received: " + tag);
        }
        // fragment_qualification_v2 (48) and fragment_qualification (47) are separate layouts,
        // each with its own tag and binding class. A view inflated from one but passed with the
        // other's id throws below.
        case  LAYOUT_FRAGMENTQUALIFICATIONV2: {
          if ("layout/fragment_qualification_v2_0".equals(tag)) {
            return new FragmentQualificationV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qualification_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEWHOMEWORK: {
          if ("layout/fragment_review_homework_0".equals(tag)) {
            return new FragmentReviewHomeworkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_homework is invalid. Received: " + tag);
        }
        // Index 50 is the last case of the first switch. Its constant is also the boundary in the
        // range check that follows, so a layout added after it must go into the second switch.
        case  LAYOUT_FRAGMENTREVIEWTEACHERANSWER: {
          if ("layout/fragment_review_teacher_answer_0".equals(tag)) {
            return new FragmentReviewTeacherAnswerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_teacher_answer is invalid. Received: " + tag);
        }
      }
      // Ids 1 to 50 never reach this point, since each of their cases returns or throws. This
      // branch therefore carries indices 51 through 120 into the second switch; the table never
      // produces an index above 120.
      if(localizedLayoutId > LAYOUT_FRAGMENTREVIEWTEACHERANSWER) {
        switch(localizedLayoutId) {
          // fragment_schedule at 51 is the first case reached here. Example:
          // R.layout.fragment_schedule gives 51, the first switch skips it, 51 is above 50, and a
          // "layout/fragment_schedule_0" tag returns a FragmentScheduleBinding.
          case  LAYOUT_FRAGMENTSCHEDULE: {
            if ("layout/fragment_schedule_0".equals(tag)) {
              return new FragmentScheduleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTARTEXAM: {
            if ("layout/fragment_start_exam_0".equals(tag)) {
              return new FragmentStartExamBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_start_exam is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTEACHER: {
            if ("layout/fragment_teacher_0".equals(tag)) {
              return new FragmentTeacherBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_teacher is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTEACHERDETAIL: {
            if ("layout/fragment_teacher_detail_0".equals(tag)) {
              return new FragmentTeacherDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_teacher_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTEACHERSUMMARY: {
            if ("layout/fragment_teacher_summary_0".equals(tag)) {
              return new FragmentTeacherSummaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_teacher_summary is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVIDEOPREVIEW: {
            if ("layout/fragment_video_preview_0".equals(tag)) {
              return new FragmentVideoPreviewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video_preview is invalid. Received: " + tag);
          }
          // Index 57, the fragment_virtual_exam layout, is built as FragmentGalriTiaBinding. The
          // tag and the error message still use the layout's own name, so searching by either name
          // alone finds only half of the pairing.
          case  LAYOUT_FRAGMENTVIRTUALEXAM: {
            if ("layout/fragment_virtual_exam_0".equals(tag)) {
              return new FragmentGalriTiaBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_virtual_exam is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWEBVIEW: {
            if ("layout/fragment_web_view_0".equals(tag)) {
              return new FragmentWebViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
          }
          // From index 59 onward the cases handle item_ layouts with the same return-or-throw
          // shape. Each one either builds its class or throws with the received tag.
          case  LAYOUT_ITEMACTIVITIES: {
            if ("layout/item_activities_0".equals(tag)) {
              return new ItemActivitiesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_activities is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACTIVITYCALENDAR: {
            if ("layout/item_activity_calendar_0".equals(tag)) {
              return new ItemActivityCalendarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_activity_calendar is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMALBUM: {
            if ("layout/item_album_0".equals(tag)) {
              return new ItemAlbumBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMATTACHFILES: {
            if ("layout/item_attach_files_0".equals(tag)) {
              return new ItemAttachFilesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_attach_files is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMATTACHFILESHOMEWORK: {
            if ("layout/item_attach_files_homework_0".equals(tag)) {
              return new ItemAttachFilesHomeworkBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_attach_files_homework is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMATTACHREADCOURIER: {
            if ("layout/item_attach_read_courier_0".equals(tag)) {
              return new ItemAttachReadCourierBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_attach_read_courier is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMATTENDANCE: {
            if ("layout/item_attendance_0".equals(tag)) {
              return new ItemAttendanceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_attendance is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMATTENDANCENOTE: {
            if ("layout/item_attendance_note_0".equals(tag)) {
              return new ItemAttendanceNoteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_attendance_note is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMATTENDANCETYPE: {
            if ("layout/item_attendance_type_0".equals(tag)) {
              return new ItemAttendanceTypeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_attendance_type is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBOOK: {
            if ("layout/item_book_0".equals(tag)) {
              return new ItemBookBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_book is invalid. Received: " + tag);
          }
          // item_calendar_filter, index 69, builds ItemCalendarFilterBinding2, which also follows
          // the trailing-2 naming.
          case  LAYOUT_ITEMCALENDARFILTER: {
            if ("layout/item_calendar_filter_0".equals(tag)) {
              return new ItemCalendarFilterBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_calendar_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCATEGORY: {
            if ("layout/item_category_0".equals(tag)) {
              return new ItemCategoryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHILD: {
            if ("layout/item_child_0".equals(tag)) {
              return new ItemChildBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_child is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCLASSROOMRECORD: {
            if ("layout/item_classroom_record_0".equals(tag)) {
              return new ItemClassroomRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classroom_record is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMPETENCY: {
            if ("layout/item_competency_0".equals(tag)) {
              return new ItemCompetencyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_competency is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONDUCTNOTE: {
            if ("layout/item_conduct_note_0".equals(tag)) {
              return new ItemConductNoteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_conduct_note is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONFIGNOT: {
            if ("layout/item_config_not_0".equals(tag)) {
              return new ItemConfigNotBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_config_not is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOURSENOTE: {
            if ("layout/item_course_note_0".equals(tag)) {
              return new ItemCourseNoteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_note is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOURSENOTEDETAIL: {
            if ("layout/item_course_note_detail_0".equals(tag)) {
              return new ItemCourseNoteDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_note_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOURSES: {
            if ("layout/item_courses_0".equals(tag)) {
              return new ItemCoursesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_courses is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCUSTOMAUTOCOMPLETE: {
            if ("layout/item_custom_autocomplete_0".equals(tag)) {
              return new ItemCustomAutocompleteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_autocomplete is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDOWNLOADATTACHSHOWHW: {
            if ("layout/item_download_attach_show_hw_0".equals(tag)) {
              return new ItemDownloadAttachShowHwBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_download_attach_show_hw is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEMAIL: {
            if ("layout/item_email_0".equals(tag)) {
              return new ItemEmailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_email is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEXERCISE: {
            if ("layout/item_exercise_0".equals(tag)) {
              return new ItemExerciseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_exercise is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEXERCISEVIDEO: {
            if ("layout/item_exercise_video_0".equals(tag)) {
              return new ItemExerciseVideoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_exercise_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFILES: {
            if ("layout/item_files_0".equals(tag)) {
              return new ItemFilesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_files is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORUMCOMMENT: {
            if ("layout/item_forum_comment_0".equals(tag)) {
              return new ItemForumCommentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_forum_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORUMSUBCOMMENT: {
            if ("layout/item_forum_sub_comment_0".equals(tag)) {
              return new ItemForumSubCommentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_forum_sub_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGENERALTOP: {
            if ("layout/item_general_top_0".equals(tag)) {
              return new ItemGeneralTopBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_general_top is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEWORKANSWERSDETAIL: {
            if ("layout/item_homework_answers_detail_0".equals(tag)) {
              return new ItemHomeworkAnswersDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homework_answers_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINCIDENTS: {
            if ("layout/item_incidents_0".equals(tag)) {
              return new ItemIncidentsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_incidents is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINTERNALMENURIGHT: {
            if ("layout/item_internal_menu_right_0".equals(tag)) {
              return new ItemInternalMenuRightBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_internal_menu_right is invalid. Received: " + tag);
          }
          // item_medical, index 91, builds ItemMedicalBinding2. fragment_medical at 39 has no
          // trailing 2 and builds FragmentMedicalBinding.
          case  LAYOUT_ITEMMEDICAL: {
            if ("layout/item_medical_0".equals(tag)) {
              return new ItemMedicalBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_medical is invalid. Received: " + tag);
          }
          // item_menu_courier (92) and fragment_menu_courier (41) share most of their name but not
          // their tags. A tag of "layout/fragment_menu_courier_0" arriving with this layout's id
          // therefore throws here.
          case  LAYOUT_ITEMMENUCOURIER: {
            if ("layout/item_menu_courier_0".equals(tag)) {
              return new ItemMenuCourierBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_menu_courier is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMENUOPTION: {
            if ("layout/item_menu_option_0".equals(tag)) {
              return new ItemMenuOptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_menu_option is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMENURIGHTOPTION: {
            if ("layout/item_menu_right_option_0".equals(tag)) {
              return new ItemMenuRightOptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_menu_right_option is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNOTIFICATION: {
            if ("layout/item_notification_0".equals(tag)) {
              return new ItemNotificationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPAYMENT: {
            if ("layout/item_payment_0".equals(tag)) {
              return new ItemPaymentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPERIOD: {
            if ("layout/item_period_0".equals(tag)) {
              return new ItemPeriodBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_period is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPHOTO: {
            if ("layout/item_photo_0".equals(tag)) {
              return new ItemPhotoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPUBLISHALBUMGALLERY: {
            if ("layout/item_publish_album_gallery_0".equals(tag)) {
              return new ItemPublishAlbumGalleryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_publish_album_gallery is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPUBLISHEVENT: {
            if ("layout/item_publish_event_0".equals(tag)) {
              return new ItemPublishEventBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_publish_event is invalid. Received: " + tag);
          }
          // item_publish_gallery and item_publish_gallery_inner differ only by the _inner suffix.
          // Because equals compares whole strings, "layout/item_publish_gallery_inner_0" never
          // satisfies this case.
          case  LAYOUT_ITEMPUBLISHGALLERY: {
            if ("layout/item_publish_gallery_0".equals(tag)) {
              return new ItemPublishGalleryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_publish_gallery is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPUBLISHGALLERYINNER: {
            if ("layout/item_publish_gallery_inner_0".equals(tag)) {
              return new ItemPublishGalleryInnerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_publish_gallery_inner is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPUBLISHNEWS: {
            if ("layout/item_publish_news_0".equals(tag)) {
              return new ItemPublishNewsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_publish_news is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPUBLISHONLINECLASS: {
            if ("layout/item_publish_online_class_0".equals(tag)) {
              return new ItemPublishOnlineClassBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_publish_online_class is invalid. Received: " + tag);
          }
          // Four neighbouring layouts, 105 to 108, share the item_publish_release prefix. Matching
          // is on the whole tag, so the attach, pdf and video variants never satisfy this case.
          case  LAYOUT_ITEMPUBLISHRELEASE: {
            if ("layout/item_publish_release_0".equals(tag)) {
              return new ItemPublishReleaseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_publish_release is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPUBLISHRELEASEATTACH: {
            if ("layout/item_publish_release_attach_0".equals(tag)) {
              return new ItemPublishReleaseAttachBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_publish_release_attach is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPUBLISHRELEASEPDF: {
            if ("layout/item_publish_release_pdf_0".equals(tag)) {
              return new ItemPublishReleasePdfBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_publish_release_pdf is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPUBLISHRELEASEVIDEO: {
            if ("layout/item_publish_release_video_0".equals(tag)) {
              return new ItemPublishReleaseVideoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_publish_release_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPUBLISHVIDEO: {
            if ("layout/item_publish_video_0".equals(tag)) {
              return new ItemPublishVideoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_publish_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMREADATTACHFILES: {
            if ("layout/item_read_attach_files_0".equals(tag)) {
              return new ItemReadAttachFilesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_read_attach_files is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTATISTICSNOTE: {
            if ("layout/item_statistics_note_0".equals(tag)) {
              return new ItemStatisticsNoteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_statistics_note is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTEACHERANSWER: {
            if ("layout/item_teacher_answer_0".equals(tag)) {
              return new ItemTeacherAnswerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_teacher_answer is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTEACHERCOURSE: {
            if ("layout/item_teacher_course_0".equals(tag)) {
              return new ItemTeacherCourseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_teacher_course is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTYPELIBRARY: {
            if ("layout/item_type_library_0".equals(tag)) {
              return new ItemTypeLibraryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_type_library is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMUNIT: {
            if ("layout/item_unit_0".equals(tag)) {
              return new ItemUnitBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_unit is invalid. Received: " + tag);
          }
          // Indices 116, 117 and 118 build ItemGalriTiaBinding, ItemGalriTiaFirstAttemptBinding
          // and ItemGalriTiaMultipleAttemptBinding, in that order. They serve the
          // item_virtual_exam, item_virtual_exam_first_attempt and
          // item_virtual_exam_multiple_attempt layouts respectively.
          case  LAYOUT_ITEMVIRTUALEXAM: {
            if ("layout/item_virtual_exam_0".equals(tag)) {
              return new ItemGalriTiaBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_virtual_exam is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVIRTUALEXAMFIRSTATTEMPT: {
            if ("layout/item_virtual_exam_first_attempt_0".equals(tag)) {
              return new ItemGalriTiaFirstAttemptBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_virtual_exam_first_attempt is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVIRTUALEXAMMULTIPLEATTEMPT: {
            if ("layout/item_virtual_exam_multiple_attempt_0".equals(tag)) {
              return new ItemGalriTiaMultipleAttemptBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_virtual_exam_multiple_attempt is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWORKSNEW: {
            if ("layout/item_works_new_0".equals(tag)) {
              return new ItemWorksNewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_works_new is invalid. Received: " + tag);
          }
          // Index 120 is the last case. The switch has no default, so an index without a case
          // would drop to the closing return null, but the table produces none.
          case  LAYOUT_ITEMWORKSREVIEWNEW: {
            if ("layout/item_works_review_new_0".equals(tag)) {
              return new ItemWorksReviewNewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_works_review_new is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only for layout ids the table does not hold, because every case above either returns
    // or throws. Returning null instead of throwing lets the caller treat the layout as not
    // handled by this mapper.
    return null;
  }

  /**
   * Overload for a binding built from several root views. An empty array returns null before any
   * lookup. For a layout this module knows, only the first view's tag is checked and the other
   * views are not read. Example: with two views and R.layout.item_book, the table gives 68;
   * views[0] must have a tag or a RuntimeException is thrown, and the method then returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot go out of bounds.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. A result of 0 means the layout is not from this
    // module, and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. A null element in that slot throws a NullPointerException from
      // getTag rather than the RuntimeException below.
      final Object tag = views[0].getTag();
      // A missing tag on a known layout fails here even though no binding follows, so callers get
      // the same error as from the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module is bound from multiple root views.
    return null;
  }

  /**
   * Reverse of the tag check: maps a root-view tag string to the layout resource id it belongs to.
   * Example: "layout/item_works_new_0" gives R.layout.item_works_new. "layout/item_works_new_1"
   * and "item_works_new" give 0, because keys must match exactly.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag answers 0 without touching InnerLayoutIdLookup, so the nested class and its map
    // are not initialised for that call.
    if (tag == null) {
      return 0;
    }
    // The first call with a non-null tag triggers InnerLayoutIdLookup's static initialiser, which
    // fills all 120 keys before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the found id. An absent key yields null, which becomes 0, the same value
    // SparseIntArray returns for a missing key, so both directions use 0 for not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** No layout of this module declares binding variables by name, so no BR id has a name here. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Lists the mappers this one depends on. Each call builds a new list of exactly one, the
   * androidx base adapters mapper, so changing a returned list does not affect later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name, DataBinderMapperImpl, as this
    // one. Importing it would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-resource-id table in its own nested class. Java initialises the nested class
   * on first use, so the HashMap is built by the first getLayoutId call with a non-null tag rather
   * than when DataBinderMapperImpl loads. getDataBinder never touches it.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the same exact tag strings the switch cases test, and values are the R.layout ids.
     * With the default load factor, a requested capacity of 120 becomes a table of 128 slots with
     * a threshold of 96, so filling all 120 entries resizes it once to 256.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // Each key is "layout/", then the layout name, then "_0", the same shape the switch cases
      // compare against. A key spelled differently from its case makes getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/bottom_sheet_not_class_0", R.layout.bottom_sheet_not_class);
      sKeys.put("layout/bottom_sheet_start_exam_0", R.layout.bottom_sheet_start_exam);
      sKeys.put("layout/dialog_fragment_advertising_0", R.layout.dialog_fragment_advertising);
      sKeys.put("layout/dialog_fragment_choose_unit_0", R.layout.dialog_fragment_choose_unit);
      sKeys.put("layout/dialog_fragment_close_0", R.layout.dialog_fragment_close);
      sKeys.put("layout/dialog_fragment_config_not_0", R.layout.dialog_fragment_config_not);
      sKeys.put("layout/dialog_fragment_photo_0", R.layout.dialog_fragment_photo);
      sKeys.put("layout/dialog_fragment_preview_book_library_0", R.layout.dialog_fragment_preview_book_library);
      sKeys.put("layout/dialog_fragment_preview_file_0", R.layout.dialog_fragment_preview_file);
      sKeys.put("layout/dialog_fragment_preview_qualification_0", R.layout.dialog_fragment_preview_qualification);
      sKeys.put("layout/dialog_fragment_preview_video_0", R.layout.dialog_fragment_preview_video);
      sKeys.put("layout/dialog_fragment_session_expired_0", R.layout.dialog_fragment_session_expired);
      sKeys.put("layout/dialog_fragment_show_answer_exam_0", R.layout.dialog_fragment_show_answer_exam);
      sKeys.put("layout/dialog_fragment_show_comments_0", R.layout.dialog_fragment_show_comments);
      sKeys.put("layout/dialog_fragment_summary_qual_0", R.layout.dialog_fragment_summary_qual);
      sKeys.put("layout/dialog_image_detail_0", R.layout.dialog_image_detail);
      sKeys.put("layout/dialog_new_app_0", R.layout.dialog_new_app);
      sKeys.put("layout/dialog_show_homework_calification_0", R.layout.dialog_show_homework_calification);
      // Round trip example: getLayoutId("layout/fragment_attendance_0") returns
      // R.layout.fragment_attendance. Passing that id to getDataBinder gives index 23, and the
      // same tag then builds FragmentAttendanceBinding2.
      sKeys.put("layout/fragment_attendance_0", R.layout.fragment_attendance);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_classroom_0", R.layout.fragment_classroom);
      sKeys.put("layout/fragment_compose_reply_0", R.layout.fragment_compose_reply);
      sKeys.put("layout/fragment_config_not_0", R.layout.fragment_config_not);
      sKeys.put("layout/fragment_courier_0", R.layout.fragment_courier);
      sKeys.put("layout/fragment_courier_read_0", R.layout.fragment_courier_read);
      sKeys.put("layout/fragment_course_detail_0", R.layout.fragment_course_detail);
      sKeys.put("layout/fragment_exercise_detail_0", R.layout.fragment_exercise_detail);
      sKeys.put("layout/fragment_file_explorer_0", R.layout.fragment_file_explorer);
      sKeys.put("layout/fragment_finish_0", R.layout.fragment_finish);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_incidence_0", R.layout.fragment_incidence);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_library_detail_0", R.layout.fragment_library_detail);
      sKeys.put("layout/fragment_make_homework_0", R.layout.fragment_make_homework);
      sKeys.put("layout/fragment_medical_0", R.layout.fragment_medical);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_menu_courier_0", R.layout.fragment_menu_courier);
      sKeys.put("layout/fragment_my_calendar_0", R.layout.fragment_my_calendar);
      sKeys.put("layout/fragment_my_calendar_event_0", R.layout.fragment_my_calendar_event);
      sKeys.put("layout/fragment_news_novelties_0", R.layout.fragment_news_novelties);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_publish_0", R.layout.fragment_publish);
      sKeys.put("layout/fragment_qualification_0", R.layout.fragment_qualification);
      sKeys.put("layout/fragment_qualification_v2_0", R.layout.fragment_qualification_v2);
      sKeys.put("layout/fragment_review_homework_0", R.layout.fragment_review_homework);
      sKeys.put("layout/fragment_review_teacher_answer_0", R.layout.fragment_review_teacher_answer);
      // From here on the keys belong to indices 51 to 120, which getDataBinder resolves in its
      // second switch. sKeys itself has no such split and is one flat map.
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_start_exam_0", R.layout.fragment_start_exam);
      sKeys.put("layout/fragment_teacher_0", R.layout.fragment_teacher);
      sKeys.put("layout/fragment_teacher_detail_0", R.layout.fragment_teacher_detail);
      sKeys.put("layout/fragment_teacher_summary_0", R.layout.fragment_teacher_summary);
      sKeys.put("layout/fragment_video_preview_0", R.layout.fragment_video_preview);
      // The fragment_virtual_exam tag maps back to its resource id here. In getDataBinder that id
      // reaches index 57 and then FragmentGalriTiaBinding, so the three tables meet at this layout
      // as they do at every other.
      sKeys.put("layout/fragment_virtual_exam_0", R.layout.fragment_virtual_exam);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/item_activities_0", R.layout.item_activities);
      sKeys.put("layout/item_activity_calendar_0", R.layout.item_activity_calendar);
      sKeys.put("layout/item_album_0", R.layout.item_album);
      sKeys.put("layout/item_attach_files_0", R.layout.item_attach_files);
      sKeys.put("layout/item_attach_files_homework_0", R.layout.item_attach_files_homework);
      sKeys.put("layout/item_attach_read_courier_0", R.layout.item_attach_read_courier);
      sKeys.put("layout/item_attendance_0", R.layout.item_attendance);
      sKeys.put("layout/item_attendance_note_0", R.layout.item_attendance_note);
      sKeys.put("layout/item_attendance_type_0", R.layout.item_attendance_type);
      sKeys.put("layout/item_book_0", R.layout.item_book);
      sKeys.put("layout/item_calendar_filter_0", R.layout.item_calendar_filter);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_child_0", R.layout.item_child);
      sKeys.put("layout/item_classroom_record_0", R.layout.item_classroom_record);
      sKeys.put("layout/item_competency_0", R.layout.item_competency);
      sKeys.put("layout/item_conduct_note_0", R.layout.item_conduct_note);
      sKeys.put("layout/item_config_not_0", R.layout.item_config_not);
      sKeys.put("layout/item_course_note_0", R.layout.item_course_note);
      sKeys.put("layout/item_course_note_detail_0", R.layout.item_course_note_detail);
      sKeys.put("layout/item_courses_0", R.layout.item_courses);
      sKeys.put("layout/item_custom_autocomplete_0", R.layout.item_custom_autocomplete);
      sKeys.put("layout/item_download_attach_show_hw_0", R.layout.item_download_attach_show_hw);
      sKeys.put("layout/item_email_0", R.layout.item_email);
      sKeys.put("layout/item_exercise_0", R.layout.item_exercise);
      sKeys.put("layout/item_exercise_video_0", R.layout.item_exercise_video);
      sKeys.put("layout/item_files_0", R.layout.item_files);
      sKeys.put("layout/item_forum_comment_0", R.layout.item_forum_comment);
      sKeys.put("layout/item_forum_sub_comment_0", R.layout.item_forum_sub_comment);
      sKeys.put("layout/item_general_top_0", R.layout.item_general_top);
      sKeys.put("layout/item_homework_answers_detail_0", R.layout.item_homework_answers_detail);
      sKeys.put("layout/item_incidents_0", R.layout.item_incidents);
      sKeys.put("layout/item_internal_menu_right_0", R.layout.item_internal_menu_right);
      sKeys.put("layout/item_medical_0", R.layout.item_medical);
      sKeys.put("layout/item_menu_courier_0", R.layout.item_menu_courier);
      sKeys.put("layout/item_menu_option_0", R.layout.item_menu_option);
      sKeys.put("layout/item_menu_right_option_0", R.layout.item_menu_right_option);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_payment_0", R.layout.item_payment);
      sKeys.put("layout/item_period_0", R.layout.item_period);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_publish_album_gallery_0", R.layout.item_publish_album_gallery);
      sKeys.put("layout/item_publish_event_0", R.layout.item_publish_event);
      sKeys.put("layout/item_publish_gallery_0", R.layout.item_publish_gallery);
      sKeys.put("layout/item_publish_gallery_inner_0", R.layout.item_publish_gallery_inner);
      sKeys.put("layout/item_publish_news_0", R.layout.item_publish_news);
      sKeys.put("layout/item_publish_online_class_0", R.layout.item_publish_online_class);
      sKeys.put("layout/item_publish_release_0", R.layout.item_publish_release);
      sKeys.put("layout/item_publish_release_attach_0", R.layout.item_publish_release_attach);
      sKeys.put("layout/item_publish_release_pdf_0", R.layout.item_publish_release_pdf);
      sKeys.put("layout/item_publish_release_video_0", R.layout.item_publish_release_video);
      sKeys.put("layout/item_publish_video_0", R.layout.item_publish_video);
      sKeys.put("layout/item_read_attach_files_0", R.layout.item_read_attach_files);
      sKeys.put("layout/item_statistics_note_0", R.layout.item_statistics_note);
      sKeys.put("layout/item_teacher_answer_0", R.layout.item_teacher_answer);
      sKeys.put("layout/item_teacher_course_0", R.layout.item_teacher_course);
      sKeys.put("layout/item_type_library_0", R.layout.item_type_library);
      sKeys.put("layout/item_unit_0", R.layout.item_unit);
      // The three item_virtual_exam keys resolve to resource ids that getDataBinder turns into
      // indices 116 to 118 and the ItemGalriTia binding classes.
      sKeys.put("layout/item_virtual_exam_0", R.layout.item_virtual_exam);
      sKeys.put("layout/item_virtual_exam_first_attempt_0", R.layout.item_virtual_exam_first_attempt);
      sKeys.put("layout/item_virtual_exam_multiple_attempt_0", R.layout.item_virtual_exam_multiple_attempt);
      sKeys.put("layout/item_works_new_0", R.layout.item_works_new);
      // Last of the 120 keys. A duplicate key anywhere in this block would replace the earlier
      // value rather than add an entry, leaving the map with fewer than 120 entries.
      sKeys.put("layout/item_works_review_new_0", R.layout.item_works_review_new);
    }
  }
}
