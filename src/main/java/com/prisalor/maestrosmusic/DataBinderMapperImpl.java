/*
 * Maps Android layout resource ids and layout tag strings to the binding classes of the app's
 * data-bound layouts, and maps binding-variable ids back to their names. A call to getDataBinder
 * arrives with an R.layout id. INTERNAL_LAYOUT_ID_LOOKUP turns that id into a local id from 1 to
 * 90, the local id selects one of two switch methods, and the chosen case checks the root view's
 * tag before constructing the matching binding. getLayoutId and convertBrIdToString answer the
 * reverse questions from two nested holder tables, and collectDependencies hands back one further
 * mapper. Each table is filled once in a static block and only read after that.
 */
package com.prisalor.maestrosmusic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.databinding.ActivityBottomSheetSongOverFlowBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityCreatePlaylistBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityDeleteDownloadBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityExclsuiveVideoCategoryBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityExclsuiveVideoListByCatBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityExclsuiveVideoPlayerBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityFeedbackBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityLandingPageBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityMediaPlayerBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityNotificationNewBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityPaymentBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityProfileBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityProgramPageBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityQueueBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityRadioPageBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityRegistrationBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityRestoreBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivitySongListBindingImpl;
import com.prisalor.maestrosmusic.databinding.ActivityViewMoreSongTransparentBindingImpl;
import com.prisalor.maestrosmusic.databinding.BottomSheetDownloadBindingImpl;
import com.prisalor.maestrosmusic.databinding.BottomSheetSleepTimerBindingImpl;
import com.prisalor.maestrosmusic.databinding.BottomSheetSleepTimerMenuBindingImpl;
import com.prisalor.maestrosmusic.databinding.BottomSheetSongDetailBindingImpl;
import com.prisalor.maestrosmusic.databinding.BottomSheetSongOverFlowBindingImpl;
import com.prisalor.maestrosmusic.databinding.CustomDialogBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentAlbumBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentAlbumListBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentAppIssueBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentAppIssueTypeBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentArtistListBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentBottomMediaControllerBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentCancelSubscriptionBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentDownloadListBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentFeedbackBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentForYouBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentHomeBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentMobileNumberBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentMyMusicBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentOtherLangBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentOtpBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentPaymentTypeBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentPlaylistBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentPopularArtistBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentProfileBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentProfileDetailBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentProfileHomeBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentProgramBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentRegisterHomeBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentRestoreStepOneBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentRestoreStepThreeBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentRestoreStepTwoBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentSearchBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentSearchDetailBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentSettingsBindingImpl;
import com.prisalor.maestrosmusic.databinding.FragmentSubscriptionBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemAlbumListBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemAlbumRecentSearchBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemArtistsListBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemArtistsMetaDataListBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemArtistsRecentSearchBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemDdSongBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemExclVideoCategoryBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemExclVideoHorizontalBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemExclVideoListByCatBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemExclusuveVideoBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemHeaderBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemHeaderSearchAlbumCellBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemHeaderSearchCellBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemLiveProgramBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemMyMusic2BindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemMyMusicBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemNotificationFooterBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemNotificationListBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemPlanListCellBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemPlaylistHeaderCellBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemPlaylistListBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemPopularArtistBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemProgramBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemQueueSongBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemRestoreDownloadsBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemRestoreSongBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemSongBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemSongListBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemSongRecentSearchBindingImpl;
import com.prisalor.maestrosmusic.databinding.ItemSpinnerGenderBindingImpl;
import com.prisalor.maestrosmusic.databinding.ProgramHeaderCellBindingImpl;
import com.prisalor.maestrosmusic.databinding.SubscriptionFeatureBindingImpl;
import com.prisalor.maestrosmusic.databinding.SubscriptionFeatureItemCellBindingImpl;
import com.prisalor.maestrosmusic.databinding.TodayProgramBindingImpl;
import com.prisalor.maestrosmusic.databinding.TodayProgramItemCellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup in this class is keyed by one of three things: an R.layout id, a tag string, or a
 * binding-variable id. The layout constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and
 * InnerLayoutIdLookup describe the same 90 layouts from different sides. Adding or removing a
 * layout therefore means touching all four places, or the tables disagree about which views can be
 * bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not a layout of this mapper". A constant set to 0 would
   * make its layout unreachable even with a put and a switch case in place.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMSHEETSONGOVERFLOW = 1;

  /**
   * Values run from 1 to 90 without gaps or repeats. Two equal values in the same switch below
   * would not compile, because a Java switch may not have two case labels with the same constant.
   */
  private static final int LAYOUT_ACTIVITYCREATEPLAYLIST = 2;

  private static final int LAYOUT_ACTIVITYDELETEDOWNLOAD = 3;

  private static final int LAYOUT_ACTIVITYEXCLSUIVEVIDEOCATEGORY = 4;

  private static final int LAYOUT_ACTIVITYEXCLSUIVEVIDEOLISTBYCAT = 5;

  private static final int LAYOUT_ACTIVITYEXCLSUIVEVIDEOPLAYER = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYLANDINGPAGE = 8;

  private static final int LAYOUT_ACTIVITYMEDIAPLAYER = 9;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONNEW = 10;

  private static final int LAYOUT_ACTIVITYPAYMENT = 11;

  private static final int LAYOUT_ACTIVITYPROFILE = 12;

  private static final int LAYOUT_ACTIVITYPROGRAMPAGE = 13;

  private static final int LAYOUT_ACTIVITYQUEUE = 14;

  private static final int LAYOUT_ACTIVITYRADIOPAGE = 15;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 16;

  private static final int LAYOUT_ACTIVITYRESTORE = 17;

  private static final int LAYOUT_ACTIVITYSONGLIST = 18;

  private static final int LAYOUT_ACTIVITYVIEWMORESONGTRANSPARENT = 19;

  /**
   * The bottom-sheet layouts continue the sequence at 20 to 24. (20 - 1) / 50 and (24 - 1) / 50
   * are both 0, so all five are built by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_BOTTOMSHEETDOWNLOAD = 20;

  private static final int LAYOUT_BOTTOMSHEETSLEEPTIMER = 21;

  private static final int LAYOUT_BOTTOMSHEETSLEEPTIMERMENU = 22;

  private static final int LAYOUT_BOTTOMSHEETSONGDETAIL = 23;

  private static final int LAYOUT_BOTTOMSHEETSONGOVERFLOW = 24;

  /**
   * The custom dialog takes 25. It sits between the bottom sheets and the fragments only because
   * the numbering follows layout-name order.
   */
  private static final int LAYOUT_CUSTOMDIALOG = 25;

  /**
   * Fragment layouts take 26 to 55. Id 50 is the last one handled by internalGetViewDataBinding0
   * and 51 the first handled by internalGetViewDataBinding1, so the fragment range is split across
   * both methods.
   */
  private static final int LAYOUT_FRAGMENTALBUM = 26;

  private static final int LAYOUT_FRAGMENTALBUMLIST = 27;

  private static final int LAYOUT_FRAGMENTAPPISSUE = 28;

  private static final int LAYOUT_FRAGMENTAPPISSUETYPE = 29;

  private static final int LAYOUT_FRAGMENTARTISTLIST = 30;

  private static final int LAYOUT_FRAGMENTBOTTOMMEDIACONTROLLER = 31;

  private static final int LAYOUT_FRAGMENTCANCELSUBSCRIPTION = 32;

  private static final int LAYOUT_FRAGMENTDOWNLOADLIST = 33;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 34;

  private static final int LAYOUT_FRAGMENTFORYOU = 35;

  private static final int LAYOUT_FRAGMENTHOME = 36;

  private static final int LAYOUT_FRAGMENTMOBILENUMBER = 37;

  private static final int LAYOUT_FRAGMENTMYMUSIC = 38;

  private static final int LAYOUT_FRAGMENTOTHERLANG = 39;

  private static final int LAYOUT_FRAGMENTOTP = 40;

  private static final int LAYOUT_FRAGMENTPAYMENTTYPE = 41;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 42;

  private static final int LAYOUT_FRAGMENTPOPULARARTIST = 43;

  private static final int LAYOUT_FRAGMENTPROFILE = 44;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 45;

  private static final int LAYOUT_FRAGMENTPROFILEHOME = 46;

  private static final int LAYOUT_FRAGMENTPROGRAM = 47;

  private static final int LAYOUT_FRAGMENTREGISTERHOME = 48;

  /**
   * The restore steps are numbered one = 49, three = 50, two = 51. This matches the alphabetical
   * order of the layout names ("one" < "three" < "two"), not the step order. The number is only a
   * lookup key and implies no sequence.
   */
  private static final int LAYOUT_FRAGMENTRESTORESTEPONE = 49;

  private static final int LAYOUT_FRAGMENTRESTORESTEPTHREE = 50;

  private static final int LAYOUT_FRAGMENTRESTORESTEPTWO = 51;

  private static final int LAYOUT_FRAGMENTSEARCH = 52;

  private static final int LAYOUT_FRAGMENTSEARCHDETAIL = 53;

  private static final int LAYOUT_FRAGMENTSETTINGS = 54;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 55;

  /**
   * Item layouts take 56 to 85, all in group 1, since (56 - 1) / 50 = 1 and (85 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMALBUMLIST = 56;

  private static final int LAYOUT_ITEMALBUMRECENTSEARCH = 57;

  private static final int LAYOUT_ITEMARTISTSLIST = 58;

  private static final int LAYOUT_ITEMARTISTSMETADATALIST = 59;

  private static final int LAYOUT_ITEMARTISTSRECENTSEARCH = 60;

  private static final int LAYOUT_ITEMDDSONG = 61;

  /**
   * This constant is 65 although it is declared before the constants for 62 to 64. The numbers
   * follow the order of layout names in the static block, where item_excl_video_* sorts ahead of
   * item_exclusuve_video because '_' comes before 'u'. The constants themselves are listed by
   * constant name. Only the value matters to the lookups and switch, so the declaration order can
   * change freely.
   */
  private static final int LAYOUT_ITEMEXCLUSUVEVIDEO = 65;

  private static final int LAYOUT_ITEMEXCLVIDEOCATEGORY = 62;

  private static final int LAYOUT_ITEMEXCLVIDEOHORIZONTAL = 63;

  private static final int LAYOUT_ITEMEXCLVIDEOLISTBYCAT = 64;

  private static final int LAYOUT_ITEMHEADER = 66;

  private static final int LAYOUT_ITEMHEADERSEARCHALBUMCELL = 67;

  private static final int LAYOUT_ITEMHEADERSEARCHCELL = 68;

  private static final int LAYOUT_ITEMLIVEPROGRAM = 69;

  /**
   * item_my_music and item_my_music_2 are separate layouts with separate ids, 70 and 71, and
   * separate binding classes.
   */
  private static final int LAYOUT_ITEMMYMUSIC = 70;

  private static final int LAYOUT_ITEMMYMUSIC2 = 71;

  private static final int LAYOUT_ITEMNOTIFICATIONFOOTER = 72;

  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 73;

  private static final int LAYOUT_ITEMPLANLISTCELL = 74;

  private static final int LAYOUT_ITEMPLAYLISTHEADERCELL = 75;

  private static final int LAYOUT_ITEMPLAYLISTLIST = 76;

  private static final int LAYOUT_ITEMPOPULARARTIST = 77;

  private static final int LAYOUT_ITEMPROGRAM = 78;

  private static final int LAYOUT_ITEMQUEUESONG = 79;

  private static final int LAYOUT_ITEMRESTOREDOWNLOADS = 80;

  private static final int LAYOUT_ITEMRESTORESONG = 81;

  private static final int LAYOUT_ITEMSONG = 82;

  private static final int LAYOUT_ITEMSONGLIST = 83;

  private static final int LAYOUT_ITEMSONGRECENTSEARCH = 84;

  private static final int LAYOUT_ITEMSPINNERGENDER = 85;

  /**
   * The last five constants take 86 to 90. Id 90 is the highest local id and falls in group (90 -
   * 1) / 50 = 1.
   */
  private static final int LAYOUT_PROGRAMHEADERCELL = 86;

  private static final int LAYOUT_SUBSCRIPTIONFEATURE = 87;

  private static final int LAYOUT_SUBSCRIPTIONFEATUREITEMCELL = 88;

  private static final int LAYOUT_TODAYPROGRAM = 89;

  private static final int LAYOUT_TODAYPROGRAMITEMCELL = 90;

  /**
   * Maps R.layout ids (keys) to local ids (values). The capacity of 90 matches the 90 puts, so
   * filling it does not regrow its arrays. SparseIntArray keeps keys sorted and searches them in
   * binary, so a lookup takes about log2(90), roughly 7, comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Each put pairs one R.layout id with its local constant. If a layout were left out here, get
    // would return 0 for it and getDataBinder would return null, even though its switch case still
    // exists. The 90 puts must stay in step with the 90 constants and with the tag keys in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_sheet_song_over_flow, LAYOUT_ACTIVITYBOTTOMSHEETSONGOVERFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_playlist, LAYOUT_ACTIVITYCREATEPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_download, LAYOUT_ACTIVITYDELETEDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exclsuive_video_category, LAYOUT_ACTIVITYEXCLSUIVEVIDEOCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exclsuive_video_list_by_cat, LAYOUT_ACTIVITYEXCLSUIVEVIDEOLISTBYCAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exclsuive_video_player, LAYOUT_ACTIVITYEXCLSUIVEVIDEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing_page, LAYOUT_ACTIVITYLANDINGPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_player, LAYOUT_ACTIVITYMEDIAPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_new, LAYOUT_ACTIVITYNOTIFICATIONNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_page, LAYOUT_ACTIVITYPROGRAMPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_queue, LAYOUT_ACTIVITYQUEUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radio_page, LAYOUT_ACTIVITYRADIOPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore, LAYOUT_ACTIVITYRESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_list, LAYOUT_ACTIVITYSONGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_more_song_transparent, LAYOUT_ACTIVITYVIEWMORESONGTRANSPARENT);
        // The bottom-sheet resources map to 20 to 24. Like every put here, the key is the resource
        // id and the value the small local number the switch methods understand.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_download, LAYOUT_BOTTOMSHEETDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sleep_timer, LAYOUT_BOTTOMSHEETSLEEPTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sleep_timer_menu, LAYOUT_BOTTOMSHEETSLEEPTIMERMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_song_detail, LAYOUT_BOTTOMSHEETSONGDETAIL);
        // bottom_sheet_song_over_flow (24) and activity_bottom_sheet_song_over_flow (1) are
        // distinct resources with distinct local ids and binding classes. Their tags differ only
        // by the "activity_" prefix, and the exact string comparison in the switch keeps them
        // apart.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_song_over_flow, LAYOUT_BOTTOMSHEETSONGOVERFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
        // fragment_album (26) and fragment_album_list (27) have tags where one name is a prefix of
        // the other. equals compares whole strings, so "layout/fragment_album_list_0" never
        // satisfies the fragment_album case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_list, LAYOUT_FRAGMENTALBUMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_issue, LAYOUT_FRAGMENTAPPISSUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_issue_type, LAYOUT_FRAGMENTAPPISSUETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_list, LAYOUT_FRAGMENTARTISTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_media_controller, LAYOUT_FRAGMENTBOTTOMMEDIACONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_subscription, LAYOUT_FRAGMENTCANCELSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_list, LAYOUT_FRAGMENTDOWNLOADLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_for_you, LAYOUT_FRAGMENTFORYOU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_number, LAYOUT_FRAGMENTMOBILENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_music, LAYOUT_FRAGMENTMYMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_lang, LAYOUT_FRAGMENTOTHERLANG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_type, LAYOUT_FRAGMENTPAYMENTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular_artist, LAYOUT_FRAGMENTPOPULARARTIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_home, LAYOUT_FRAGMENTPROFILEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program, LAYOUT_FRAGMENTPROGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_home, LAYOUT_FRAGMENTREGISTERHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_step_one, LAYOUT_FRAGMENTRESTORESTEPONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_step_three, LAYOUT_FRAGMENTRESTORESTEPTHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_step_two, LAYOUT_FRAGMENTRESTORESTEPTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_detail, LAYOUT_FRAGMENTSEARCHDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
        // From here the item layouts start at local id 56. They are all routed to
        // internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_list, LAYOUT_ITEMALBUMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_recent_search, LAYOUT_ITEMALBUMRECENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artists_list, LAYOUT_ITEMARTISTSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artists_meta_data_list, LAYOUT_ITEMARTISTSMETADATALIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artists_recent_search, LAYOUT_ITEMARTISTSRECENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dd_song, LAYOUT_ITEMDDSONG);
        // The three item_excl_video_* entries and item_exclusuve_video are put in name order, so
        // here the local ids read 62, 63, 64, 65 in sequence. SparseIntArray sorts by key anyway,
        // so the order of puts does not affect lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_excl_video_category, LAYOUT_ITEMEXCLVIDEOCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_excl_video_horizontal, LAYOUT_ITEMEXCLVIDEOHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_excl_video_list_by_cat, LAYOUT_ITEMEXCLVIDEOLISTBYCAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exclusuve_video, LAYOUT_ITEMEXCLUSUVEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_search_album_cell, LAYOUT_ITEMHEADERSEARCHALBUMCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_search_cell, LAYOUT_ITEMHEADERSEARCHCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_program, LAYOUT_ITEMLIVEPROGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_music, LAYOUT_ITEMMYMUSIC);
        // The resource item_my_music_2 maps to 71. Its accepted tag later adds a further "_0"
        // after the "_2".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_music_2, LAYOUT_ITEMMYMUSIC2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_footer, LAYOUT_ITEMNOTIFICATIONFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_list_cell, LAYOUT_ITEMPLANLISTCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_header_cell, LAYOUT_ITEMPLAYLISTHEADERCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_list, LAYOUT_ITEMPLAYLISTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_artist, LAYOUT_ITEMPOPULARARTIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program, LAYOUT_ITEMPROGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_queue_song, LAYOUT_ITEMQUEUESONG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restore_downloads, LAYOUT_ITEMRESTOREDOWNLOADS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restore_song, LAYOUT_ITEMRESTORESONG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song, LAYOUT_ITEMSONG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_list, LAYOUT_ITEMSONGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_recent_search, LAYOUT_ITEMSONGRECENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner_gender, LAYOUT_ITEMSPINNERGENDER);
        // The program, subscription and today-program layouts close the table at 86 to 90.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_header_cell, LAYOUT_PROGRAMHEADERCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_feature, LAYOUT_SUBSCRIPTIONFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_feature_item_cell, LAYOUT_SUBSCRIPTIONFEATUREITEMCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.today_program, LAYOUT_TODAYPROGRAM);
        // After this last put the array holds 90 entries. The field is private, and nothing in
        // this class writes to it after this block, so every later access is a read.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.today_program_item_cell, LAYOUT_TODAYPROGRAMITEMCELL);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the tag with the single tag
   * string this mapper accepts for that layout and constructs the matching binding on success. A
   * mismatched or wrongly typed tag ends in an IllegalArgumentException naming the layout and the
   * tag received, so no binding is attached to a view tree whose tag names another layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Case labels are the local constants, which are compile-time values. An id with no case
      // falls through to the return null at the end of the method.
      switch(localizedLayoutId) {
        // This first case shows the pattern every case repeats. Match the tag exactly, then
        // construct the binding with the given component and the same root view whose tag was
        // checked; otherwise throw.
        case  LAYOUT_ACTIVITYBOTTOMSHEETSONGOVERFLOW: {
          // The literal is on the left, so String.equals does the comparison. A null tag or a
          // non-String tag simply compares false and reaches the throw below, instead of raising
          // NullPointerException or ClassCastException.
          if ("layout/activity_bottom_sheet_song_over_flow_0".equals(tag)) {
            return new ActivityBottomSheetSongOverFlowBindingImpl(component, view);
          }
          // String concatenation prints "null" for a null tag and uses toString for any other
          // object. The message therefore always shows what was received, including a tag that is
          // not a String.
          throw new IllegalArgumentException("The tag for activity_bottom_sheet_song_over_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPLAYLIST: {
          if ("layout/activity_create_playlist_0".equals(tag)) {
            return new ActivityCreatePlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEDOWNLOAD: {
          if ("layout/activity_delete_download_0".equals(tag)) {
            return new ActivityDeleteDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCLSUIVEVIDEOCATEGORY: {
          if ("layout/activity_exclsuive_video_category_0".equals(tag)) {
            return new ActivityExclsuiveVideoCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exclsuive_video_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCLSUIVEVIDEOLISTBYCAT: {
          if ("layout/activity_exclsuive_video_list_by_cat_0".equals(tag)) {
            return new ActivityExclsuiveVideoListByCatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exclsuive_video_list_by_cat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCLSUIVEVIDEOPLAYER: {
          if ("layout/activity_exclsuive_video_player_0".equals(tag)) {
            return new ActivityExclsuiveVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exclsuive_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDINGPAGE: {
          if ("layout/activity_landing_page_0".equals(tag)) {
            return new ActivityLandingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAPLAYER: {
          if ("layout/activity_media_player_0".equals(tag)) {
            return new ActivityMediaPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONNEW: {
          if ("layout/activity_notification_new_0".equals(tag)) {
            return new ActivityNotificationNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMPAGE: {
          if ("layout/activity_program_page_0".equals(tag)) {
            return new ActivityProgramPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUEUE: {
          if ("layout/activity_queue_0".equals(tag)) {
            return new ActivityQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADIOPAGE: {
          if ("layout/activity_radio_page_0".equals(tag)) {
            return new ActivityRadioPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radio_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORE: {
          if ("layout/activity_restore_0".equals(tag)) {
            return new ActivityRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSONGLIST: {
          if ("layout/activity_song_list_0".equals(tag)) {
            return new ActivitySongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_song_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWMORESONGTRANSPARENT: {
          if ("layout/activity_view_more_song_transparent_0".equals(tag)) {
            return new ActivityViewMoreSongTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_more_song_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDOWNLOAD: {
          if ("layout/bottom_sheet_download_0".equals(tag)) {
            return new BottomSheetDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_download is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSLEEPTIMER: {
          if ("layout/bottom_sheet_sleep_timer_0".equals(tag)) {
            return new BottomSheetSleepTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sleep_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSLEEPTIMERMENU: {
          if ("layout/bottom_sheet_sleep_timer_menu_0".equals(tag)) {
            return new BottomSheetSleepTimerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sleep_timer_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSONGDETAIL: {
          if ("layout/bottom_sheet_song_detail_0".equals(tag)) {
            return new BottomSheetSongDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_song_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSONGOVERFLOW: {
          if ("layout/bottom_sheet_song_over_flow_0".equals(tag)) {
            return new BottomSheetSongOverFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_song_over_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOG: {
          if ("layout/custom_dialog_0".equals(tag)) {
            return new CustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
        }
        // fragment_album and the following fragment_album_list case each accept only their own
        // full tag string, so a view inflated from one can never be bound by the other's class.
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMLIST: {
          if ("layout/fragment_album_list_0".equals(tag)) {
            return new FragmentAlbumListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPISSUE: {
          if ("layout/fragment_app_issue_0".equals(tag)) {
            return new FragmentAppIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPISSUETYPE: {
          if ("layout/fragment_app_issue_type_0".equals(tag)) {
            return new FragmentAppIssueTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_issue_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTISTLIST: {
          if ("layout/fragment_artist_list_0".equals(tag)) {
            return new FragmentArtistListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMMEDIACONTROLLER: {
          if ("layout/fragment_bottom_media_controller_0".equals(tag)) {
            return new FragmentBottomMediaControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_media_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELSUBSCRIPTION: {
          if ("layout/fragment_cancel_subscription_0".equals(tag)) {
            return new FragmentCancelSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADLIST: {
          if ("layout/fragment_download_list_0".equals(tag)) {
            return new FragmentDownloadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORYOU: {
          if ("layout/fragment_for_you_0".equals(tag)) {
            return new FragmentForYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_for_you is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILENUMBER: {
          if ("layout/fragment_mobile_number_0".equals(tag)) {
            return new FragmentMobileNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMUSIC: {
          if ("layout/fragment_my_music_0".equals(tag)) {
            return new FragmentMyMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERLANG: {
          if ("layout/fragment_other_lang_0".equals(tag)) {
            return new FragmentOtherLangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTTYPE: {
          if ("layout/fragment_payment_type_0".equals(tag)) {
            return new FragmentPaymentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new FragmentPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARARTIST: {
          if ("layout/fragment_popular_artist_0".equals(tag)) {
            return new FragmentPopularArtistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDETAIL: {
          if ("layout/fragment_profile_detail_0".equals(tag)) {
            return new FragmentProfileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEHOME: {
          if ("layout/fragment_profile_home_0".equals(tag)) {
            return new FragmentProfileHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAM: {
          if ("layout/fragment_program_0".equals(tag)) {
            return new FragmentProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERHOME: {
          if ("layout/fragment_register_home_0".equals(tag)) {
            return new FragmentRegisterHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_home is invalid. Received: " + tag);
        }
        // The three restore-step layouts are split across both methods. Step one (49) and step
        // three (50) are built here because (49 - 1) / 50 and (50 - 1) / 50 are 0, while step two
        // (51) is built by internalGetViewDataBinding1.
        case  LAYOUT_FRAGMENTRESTORESTEPONE: {
          if ("layout/fragment_restore_step_one_0".equals(tag)) {
            return new FragmentRestoreStepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore_step_one is invalid. Received: " + tag);
        }
        // Id 50 is the last case of this group. Because (50 - 1) / 50 = 0 routes it here, moving
        // this case into the other method would leave fragment_restore_step_three unreachable.
        case  LAYOUT_FRAGMENTRESTORESTEPTHREE: {
          if ("layout/fragment_restore_step_three_0".equals(tag)) {
            return new FragmentRestoreStepThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore_step_three is invalid. Received: " + tag);
        }
      }
    // Reached only for an id with no case above. Every value from 1 to 50 has a case, so an id
    // that getDataBinder routes here does not end in null.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for local ids 51 to 90. For example,
   * fragment_search has local id 52, and (52 - 1) / 50 = 1 sends its request here. A tag mismatch
   * throws IllegalArgumentException in the same way.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Id 51 is the first case of this group, since (51 - 1) / 50 = 1. Its neighbour
        // fragment_restore_step_three (50) is handled by the other method.
        case  LAYOUT_FRAGMENTRESTORESTEPTWO: {
          if ("layout/fragment_restore_step_two_0".equals(tag)) {
            return new FragmentRestoreStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDETAIL: {
          if ("layout/fragment_search_detail_0".equals(tag)) {
            return new FragmentSearchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        // item_album_list (56) is the first item layout. Every item case from here to
        // item_spinner_gender (85) lies inside this group.
        case  LAYOUT_ITEMALBUMLIST: {
          if ("layout/item_album_list_0".equals(tag)) {
            return new ItemAlbumListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMRECENTSEARCH: {
          if ("layout/item_album_recent_search_0".equals(tag)) {
            return new ItemAlbumRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTISTSLIST: {
          if ("layout/item_artists_list_0".equals(tag)) {
            return new ItemArtistsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_artists_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTISTSMETADATALIST: {
          if ("layout/item_artists_meta_data_list_0".equals(tag)) {
            return new ItemArtistsMetaDataListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_artists_meta_data_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTISTSRECENTSEARCH: {
          if ("layout/item_artists_recent_search_0".equals(tag)) {
            return new ItemArtistsRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_artists_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDDSONG: {
          if ("layout/item_dd_song_0".equals(tag)) {
            return new ItemDdSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dd_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCLVIDEOCATEGORY: {
          if ("layout/item_excl_video_category_0".equals(tag)) {
            return new ItemExclVideoCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_excl_video_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCLVIDEOHORIZONTAL: {
          if ("layout/item_excl_video_horizontal_0".equals(tag)) {
            return new ItemExclVideoHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_excl_video_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCLVIDEOLISTBYCAT: {
          if ("layout/item_excl_video_list_by_cat_0".equals(tag)) {
            return new ItemExclVideoListByCatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_excl_video_list_by_cat is invalid. Received: " + tag);
        }
        // Id 65 comes after the cases for 62 to 64 here, although its constant is declared before
        // them. Case order in a Java switch does not affect which case runs, so only the value and
        // the tag string matter.
        case  LAYOUT_ITEMEXCLUSUVEVIDEO: {
          if ("layout/item_exclusuve_video_0".equals(tag)) {
            return new ItemExclusuveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exclusuve_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERSEARCHALBUMCELL: {
          if ("layout/item_header_search_album_cell_0".equals(tag)) {
            return new ItemHeaderSearchAlbumCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_search_album_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERSEARCHCELL: {
          if ("layout/item_header_search_cell_0".equals(tag)) {
            return new ItemHeaderSearchCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_search_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEPROGRAM: {
          if ("layout/item_live_program_0".equals(tag)) {
            return new ItemLiveProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYMUSIC: {
          if ("layout/item_my_music_0".equals(tag)) {
            return new ItemMyMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_music is invalid. Received: " + tag);
        }
        // The layout name already ends in "_2", and the accepted tag adds another "_0". A tag of
        // "layout/item_my_music_2" without the trailing "_0" would be rejected.
        case  LAYOUT_ITEMMYMUSIC2: {
          if ("layout/item_my_music_2_0".equals(tag)) {
            return new ItemMyMusic2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_music_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONFOOTER: {
          if ("layout/item_notification_footer_0".equals(tag)) {
            return new ItemNotificationFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONLIST: {
          if ("layout/item_notification_list_0".equals(tag)) {
            return new ItemNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANLISTCELL: {
          if ("layout/item_plan_list_cell_0".equals(tag)) {
            return new ItemPlanListCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plan_list_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTHEADERCELL: {
          if ("layout/item_playlist_header_cell_0".equals(tag)) {
            return new ItemPlaylistHeaderCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_header_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTLIST: {
          if ("layout/item_playlist_list_0".equals(tag)) {
            return new ItemPlaylistListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARARTIST: {
          if ("layout/item_popular_artist_0".equals(tag)) {
            return new ItemPopularArtistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAM: {
          if ("layout/item_program_0".equals(tag)) {
            return new ItemProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUEUESONG: {
          if ("layout/item_queue_song_0".equals(tag)) {
            return new ItemQueueSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_queue_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTOREDOWNLOADS: {
          if ("layout/item_restore_downloads_0".equals(tag)) {
            return new ItemRestoreDownloadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restore_downloads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTORESONG: {
          if ("layout/item_restore_song_0".equals(tag)) {
            return new ItemRestoreSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restore_song is invalid. Received: " + tag);
        }
        // item_song and the following item_song_list case accept different full tags. Because
        // equals compares whole strings, the shorter name never captures views of the longer one.
        case  LAYOUT_ITEMSONG: {
          if ("layout/item_song_0".equals(tag)) {
            return new ItemSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONGLIST: {
          if ("layout/item_song_list_0".equals(tag)) {
            return new ItemSongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONGRECENTSEARCH: {
          if ("layout/item_song_recent_search_0".equals(tag)) {
            return new ItemSongRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNERGENDER: {
          if ("layout/item_spinner_gender_0".equals(tag)) {
            return new ItemSpinnerGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMHEADERCELL: {
          if ("layout/program_header_cell_0".equals(tag)) {
            return new ProgramHeaderCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_header_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONFEATURE: {
          if ("layout/subscription_feature_0".equals(tag)) {
            return new SubscriptionFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONFEATUREITEMCELL: {
          if ("layout/subscription_feature_item_cell_0".equals(tag)) {
            return new SubscriptionFeatureItemCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_feature_item_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_TODAYPROGRAM: {
          if ("layout/today_program_0".equals(tag)) {
            return new TodayProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for today_program is invalid. Received: " + tag);
        }
        // Id 90 is the highest, and (90 - 1) / 50 = 1. An id of 101 or more would give methodIndex
        // 2, which neither this method nor getDataBinder's switch handles, so such a layout would
        // get null.
        case  LAYOUT_TODAYPROGRAMITEMCELL: {
          if ("layout/today_program_item_cell_0".equals(tag)) {
            return new TodayProgramItemCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for today_program_item_cell is invalid. Received: " + tag);
        }
      }
    // As at the end of the first group, this is reached only for an id with no case. Every value
    // from 51 to 90 has one.
    return null;
  }

  /**
   * Resolves one root view to its binding. An R.layout id this mapper does not list returns null
   * without reading the tag. For a listed layout, a null tag is rejected with RuntimeException,
   * and otherwise the local id picks one of the two switch methods, which either construct the
   * binding or throw on a tag mismatch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, and local ids start at 1. The test below
    // therefore separates listed layouts from all others without a separate containsKey call.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down, so the switch method compares the same object that
      // was checked for null here.
      final Object tag = view.getTag();
      // Checked before dispatch with a plain RuntimeException. Through this path, the
      // IllegalArgumentException in the switch methods therefore only reports non-null tags that
      // do not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50; local ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division groups the ids: 27 gives 26 / 50 = 0 and 55 gives 54 / 50 = 1. Only
      // groups 0 and 1 have cases, so any other methodIndex leaves the switch and reaches the
      // final return null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids this mapper does not list, and for a methodIndex without a case.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. A null or empty array returns null at
   * once. For a listed layout, an untagged first view throws RuntimeException. In every other case
   * the method returns null, so this path builds no binding for any of the 90 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException at the tag read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of any further views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unlisted layouts and for listed ones whose first view carries a non-null tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. It returns 0 for a null tag or a tag not
   * in the table. For example, "layout/fragment_home_0" gives R.layout.fragment_home, while
   * "layout/fragment_home_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids loading InnerLayoutIdLookup, whose static block runs
    // the first time the class is used.
    if (tag == null) {
      return 0;
    }
    // The first call here runs InnerLayoutIdLookup's static initializer and fills all 90 entries.
    // The JVM runs a class initializer once and makes other threads wait for it, so a concurrent
    // first call still sees the complete map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores Integer objects. The conditional tests for null before the false branch
    // unboxes, so a missing key yields 0 rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name, for example 5 to "feedbackViewModel". SparseArray.get
   * returns null for any id outside 0 to 19, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block, which fills all 20 names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding one new instance of the base-adapters mapper. The
   * initial capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is named with its full package because it has the same simple name as this class.
    // Importing it would clash with DataBinderMapperImpl here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class whose table is built on first access from convertBrIdToString, not when
   * DataBinderMapperImpl itself is loaded. Keys 0 to 19 are binding-variable ids and values are
   * their names.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 20 equals the number of puts below, so the array does not grow while it is
     * filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 maps to "_all" and sits alongside the view-model names, so every id from 0 to 19
      // resolves to a non-null string.
      sKeys.put(0, "_all");
      sKeys.put(1, "createPLViewModel");
      sKeys.put(2, "exclusiveVideoCategoryViewModel");
      sKeys.put(3, "exclusiveVideoListViewModel");
      sKeys.put(4, "exclusiveVideoPlayerViewModel");
      sKeys.put(5, "feedbackViewModel");
      sKeys.put(6, "forYouViewModel");
      sKeys.put(7, "mediaControllerFragmentViewModel");
      sKeys.put(8, "paymentViewModel");
      sKeys.put(9, "profileViewModel");
      sKeys.put(10, "programViewModel");
      sKeys.put(11, "queueViewModel");
      sKeys.put(12, "radioPageViewModel");
      sKeys.put(13, "registerViewModel");
      sKeys.put(14, "restoreViewModel");
      sKeys.put(15, "settingsViewModel");
      sKeys.put(16, "songViewModel");
      sKeys.put(17, "validator");
      // Ids 18 and 19 hold names that differ only in letter case. They are separate entries, and
      // comparing names with equals rather than equalsIgnoreCase keeps them apart.
      sKeys.put(18, "viewModel");
      sKeys.put(19, "viewmodel");
    }
  }

  /**
   * A holder for the tag-to-layout table used by getLayoutId, built on first use. Its keys are the
   * same 90 strings the switch cases accept. A tag that getDataBinder accepts therefore also
   * resolves here to the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same local id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a requested capacity of 90 up to a table of 128 buckets, with a resize
     * threshold of 128 × 0.75 = 96. The 90 entries below therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // Each key is "layout/", then the layout name, then "_0", and each value is the matching
      // R.layout id. If a string here differed from the one in its switch case, getLayoutId would
      // resolve a tag that getDataBinder rejects, or the reverse.
      sKeys.put("layout/activity_bottom_sheet_song_over_flow_0", R.layout.activity_bottom_sheet_song_over_flow);
      sKeys.put("layout/activity_create_playlist_0", R.layout.activity_create_playlist);
      sKeys.put("layout/activity_delete_download_0", R.layout.activity_delete_download);
      sKeys.put("layout/activity_exclsuive_video_category_0", R.layout.activity_exclsuive_video_category);
      sKeys.put("layout/activity_exclsuive_video_list_by_cat_0", R.layout.activity_exclsuive_video_list_by_cat);
      sKeys.put("layout/activity_exclsuive_video_player_0", R.layout.activity_exclsuive_video_player);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_landing_page_0", R.layout.activity_landing_page);
      sKeys.put("layout/activity_media_player_0", R.layout.activity_media_player);
      sKeys.put("layout/activity_notification_new_0", R.layout.activity_notification_new);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_program_page_0", R.layout.activity_program_page);
      sKeys.put("layout/activity_queue_0", R.layout.activity_queue);
      sKeys.put("layout/activity_radio_page_0", R.layout.activity_radio_page);
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout/activity_restore_0", R.layout.activity_restore);
      sKeys.put("layout/activity_song_list_0", R.layout.activity_song_list);
      sKeys.put("layout/activity_view_more_song_transparent_0", R.layout.activity_view_more_song_transparent);
      sKeys.put("layout/bottom_sheet_download_0", R.layout.bottom_sheet_download);
      sKeys.put("layout/bottom_sheet_sleep_timer_0", R.layout.bottom_sheet_sleep_timer);
      sKeys.put("layout/bottom_sheet_sleep_timer_menu_0", R.layout.bottom_sheet_sleep_timer_menu);
      sKeys.put("layout/bottom_sheet_song_detail_0", R.layout.bottom_sheet_song_detail);
      sKeys.put("layout/bottom_sheet_song_over_flow_0", R.layout.bottom_sheet_song_over_flow);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/fragment_album_0", R.layout.fragment_album);
      sKeys.put("layout/fragment_album_list_0", R.layout.fragment_album_list);
      sKeys.put("layout/fragment_app_issue_0", R.layout.fragment_app_issue);
      sKeys.put("layout/fragment_app_issue_type_0", R.layout.fragment_app_issue_type);
      sKeys.put("layout/fragment_artist_list_0", R.layout.fragment_artist_list);
      sKeys.put("layout/fragment_bottom_media_controller_0", R.layout.fragment_bottom_media_controller);
      sKeys.put("layout/fragment_cancel_subscription_0", R.layout.fragment_cancel_subscription);
      sKeys.put("layout/fragment_download_list_0", R.layout.fragment_download_list);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_for_you_0", R.layout.fragment_for_you);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mobile_number_0", R.layout.fragment_mobile_number);
      sKeys.put("layout/fragment_my_music_0", R.layout.fragment_my_music);
      sKeys.put("layout/fragment_other_lang_0", R.layout.fragment_other_lang);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_payment_type_0", R.layout.fragment_payment_type);
      sKeys.put("layout/fragment_playlist_0", R.layout.fragment_playlist);
      sKeys.put("layout/fragment_popular_artist_0", R.layout.fragment_popular_artist);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_detail_0", R.layout.fragment_profile_detail);
      sKeys.put("layout/fragment_profile_home_0", R.layout.fragment_profile_home);
      sKeys.put("layout/fragment_program_0", R.layout.fragment_program);
      sKeys.put("layout/fragment_register_home_0", R.layout.fragment_register_home);
      sKeys.put("layout/fragment_restore_step_one_0", R.layout.fragment_restore_step_one);
      sKeys.put("layout/fragment_restore_step_three_0", R.layout.fragment_restore_step_three);
      sKeys.put("layout/fragment_restore_step_two_0", R.layout.fragment_restore_step_two);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_detail_0", R.layout.fragment_search_detail);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/item_album_list_0", R.layout.item_album_list);
      sKeys.put("layout/item_album_recent_search_0", R.layout.item_album_recent_search);
      sKeys.put("layout/item_artists_list_0", R.layout.item_artists_list);
      sKeys.put("layout/item_artists_meta_data_list_0", R.layout.item_artists_meta_data_list);
      sKeys.put("layout/item_artists_recent_search_0", R.layout.item_artists_recent_search);
      sKeys.put("layout/item_dd_song_0", R.layout.item_dd_song);
      sKeys.put("layout/item_excl_video_category_0", R.layout.item_excl_video_category);
      sKeys.put("layout/item_excl_video_horizontal_0", R.layout.item_excl_video_horizontal);
      sKeys.put("layout/item_excl_video_list_by_cat_0", R.layout.item_excl_video_list_by_cat);
      // item_exclusuve_video follows the three item_excl_video_* entries in the same name order
      // used by INTERNAL_LAYOUT_ID_LOOKUP. HashMap ignores insertion order for lookups, so this
      // order only eases comparison with the other tables.
      sKeys.put("layout/item_exclusuve_video_0", R.layout.item_exclusuve_video);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_header_search_album_cell_0", R.layout.item_header_search_album_cell);
      sKeys.put("layout/item_header_search_cell_0", R.layout.item_header_search_cell);
      sKeys.put("layout/item_live_program_0", R.layout.item_live_program);
      sKeys.put("layout/item_my_music_0", R.layout.item_my_music);
      // The key keeps both suffixes, "_2" from the layout name and the trailing "_0", exactly as
      // in the item_my_music_2 switch case.
      sKeys.put("layout/item_my_music_2_0", R.layout.item_my_music_2);
      sKeys.put("layout/item_notification_footer_0", R.layout.item_notification_footer);
      sKeys.put("layout/item_notification_list_0", R.layout.item_notification_list);
      sKeys.put("layout/item_plan_list_cell_0", R.layout.item_plan_list_cell);
      sKeys.put("layout/item_playlist_header_cell_0", R.layout.item_playlist_header_cell);
      sKeys.put("layout/item_playlist_list_0", R.layout.item_playlist_list);
      sKeys.put("layout/item_popular_artist_0", R.layout.item_popular_artist);
      sKeys.put("layout/item_program_0", R.layout.item_program);
      sKeys.put("layout/item_queue_song_0", R.layout.item_queue_song);
      sKeys.put("layout/item_restore_downloads_0", R.layout.item_restore_downloads);
      sKeys.put("layout/item_restore_song_0", R.layout.item_restore_song);
      sKeys.put("layout/item_song_0", R.layout.item_song);
      sKeys.put("layout/item_song_list_0", R.layout.item_song_list);
      sKeys.put("layout/item_song_recent_search_0", R.layout.item_song_recent_search);
      sKeys.put("layout/item_spinner_gender_0", R.layout.item_spinner_gender);
      sKeys.put("layout/program_header_cell_0", R.layout.program_header_cell);
      sKeys.put("layout/subscription_feature_0", R.layout.subscription_feature);
      sKeys.put("layout/subscription_feature_item_cell_0", R.layout.subscription_feature_item_cell);
      sKeys.put("layout/today_program_0", R.layout.today_program);
      // This is the 90th entry, matching the 90 LAYOUT_ constants and the 90 puts into
      // INTERNAL_LAYOUT_ID_LOOKUP. A layout added to only one of these tables would resolve in one
      // direction but not the other.
      sKeys.put("layout/today_program_item_cell_0", R.layout.today_program_item_cell);
    }
  }
}
