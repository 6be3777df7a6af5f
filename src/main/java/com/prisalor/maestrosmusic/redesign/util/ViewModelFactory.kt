/*
 * Builds each screen's view model from the class the caller asks for and hands it the repositories
 * it needs. ViewModelProvider calls create with the requested class. The when block tests that
 * class against each known view model in turn and builds the first one that matches, fetching
 * repositories through getInstance(mContext) at that moment. The stored Context is the only state:
 * it goes to those lookups and straight to the view models whose constructors take it. A class
 * with no matching branch ends in a thrown exception instead of a returned value.
 */
package com.prisalor.maestrosmusic.redesign.util

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.PaymentRepository
import com.prisalor.maestrosmusic.redesign.data.PlaylistRepository
import com.prisalor.maestrosmusic.redesign.data.SearchRepository
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.UserTrackRepository
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPageViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.HomeViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album.AlbumListViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail.AlbumViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.artist.ArtistListViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.bottomplayer.MCFragmentViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.DownloadViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.deletedownload.DDViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore.RestoreViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.ExclusiveVideoCategoryViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview.ExclusiveVideoPlayerViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.videolistbycategory.ExclusiveVideoListViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer.MediaPlayerViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mymusic.MyMusicViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.otherlang.OtherLangViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.PlayListViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.create.CreatePLViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.popularartist.PopularArtistViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program.ProgramViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue.QueueViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.radio.RadioPageViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song.SongListViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.search.SearchViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail.SearchDetailViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.SettingsViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.notification.NotificationViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile.ProfileViewModel
import com.prisalor.maestrosmusic.redesign.ui.registration.RegisterViewModel

/**
 * Extends NewInstanceFactory, so a provider given this factory creates view models through the
 * override below. Every branch except RestoreViewModel reads mContext, either to look up a
 * repository or as a constructor argument.
 */
class ViewModelFactory(private val mContext: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Repositories are looked up on each call, so every new view model gets whatever getInstance
     * returns for this Context at the time it is created.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Typed as BaseViewModel<*>? so that all branches share one type, which means each view
        // model listed here must extend BaseViewModel. The null from else marks a class this
        // factory does not support.
        val viewModel: BaseViewModel<*>? = when {
            // Branches are tried top to bottom and the first true test wins. isAssignableFrom is
            // true when the listed class equals modelClass or is a subtype of it. So a request for
            // a broad supertype such as ViewModel itself would match here first and return a
            // HomeViewModel.
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> HomeViewModel(MediaRepository.getInstance(mContext))
            modelClass.isAssignableFrom(SearchViewModel::class.java) -> SearchViewModel(mContext, MediaRepository.getInstance(mContext))
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> SettingsViewModel(UserRepository.getInstance(mContext))
            modelClass.isAssignableFrom(RegisterViewModel::class.java) -> RegisterViewModel(UserRepository.getInstance(mContext))
            modelClass.isAssignableFrom(MediaPlayerViewModel::class.java) -> MediaPlayerViewModel(UserTrackRepository.getInstance(mContext),
                    MediaRepository.getInstance(mContext))
            modelClass.isAssignableFrom(LandingPageViewModel::class.java) -> LandingPageViewModel(mContext, MediaRepository.getInstance(mContext),
                    UserTrackRepository.getInstance(mContext), UserRepository.getInstance(mContext))
            modelClass.isAssignableFrom(ForYouViewModel::class.java) -> ForYouViewModel(mContext, MediaRepository.getInstance(mContext), UserRepository.getInstance(mContext))
            modelClass.isAssignableFrom(MCFragmentViewModel::class.java) -> MCFragmentViewModel(mContext, UserTrackRepository.getInstance(mContext))
            modelClass.isAssignableFrom(AlbumViewModel::class.java) -> AlbumViewModel(MediaRepository.getInstance(mContext), PlaylistRepository.getInstance(mContext),
                    UserTrackRepository.getInstance(mContext))
            modelClass.isAssignableFrom(DownloadViewModel::class.java) -> DownloadViewModel(mContext, UserTrackRepository.getInstance(mContext))
            // MyMusicViewModel, RadioPageViewModel and PopularArtistViewModel get only the Context
            // from this factory, with no repository.
            modelClass.isAssignableFrom(MyMusicViewModel::class.java) -> MyMusicViewModel(mContext)
            modelClass.isAssignableFrom(RadioPageViewModel::class.java) -> RadioPageViewModel(mContext)
            modelClass.isAssignableFrom(ProgramViewModel::class.java) -> ProgramViewModel(mContext, MediaRepository.getInstance(mContext))
            modelClass.isAssignableFrom(OtherLangViewModel::class.java) -> OtherLangViewModel(mContext, MediaRepository.getInstance(mContext))
            modelClass.isAssignableFrom(AlbumListViewModel::class.java) -> AlbumListViewModel(mContext, MediaRepository.getInstance(mContext))
            modelClass.isAssignableFrom(ArtistListViewModel::class.java) -> ArtistListViewModel(mContext, MediaRepository.getInstance(mContext))
            modelClass.isAssignableFrom(PlayListViewModel::class.java) -> PlayListViewModel(mContext, PlaylistRepository.getInstance(mContext))
            modelClass.isAssignableFrom(PopularArtistViewModel::class.java) -> PopularArtistViewModel(mContext)
            modelClass.isAssignableFrom(CreatePLViewModel::class.java) -> CreatePLViewModel(PlaylistRepository.getInstance(mContext))
            modelClass.isAssignableFrom(SongListViewModel::class.java) -> SongListViewModel(MediaRepository.getInstance(mContext), PlaylistRepository.getInstance(mContext))
            modelClass.isAssignableFrom(FeedbackViewModel::class.java) -> FeedbackViewModel(UserRepository.getInstance(mContext), PaymentRepository.getInstance(mContext))
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> ProfileViewModel(UserRepository.getInstance(mContext))
            modelClass.isAssignableFrom(NotificationViewModel::class.java) -> NotificationViewModel(UserTrackRepository.getInstance(mContext))
            // This is the only branch that uses SearchRepository.
            modelClass.isAssignableFrom(SearchDetailViewModel::class.java) -> SearchDetailViewModel(SearchRepository.getInstance(mContext), PlaylistRepository.getInstance(mContext))
            modelClass.isAssignableFrom(PaymentViewModel::class.java) -> PaymentViewModel(PaymentRepository.getInstance(mContext), UserRepository.getInstance(mContext))
            // The one branch built with no arguments at all, not even the Context.
            modelClass.isAssignableFrom(RestoreViewModel::class.java) -> RestoreViewModel()
            modelClass.isAssignableFrom(DDViewModel::class.java) -> DDViewModel(UserTrackRepository.getInstance(mContext))
            modelClass.isAssignableFrom(QueueViewModel::class.java) -> QueueViewModel(mContext, UserTrackRepository.getInstance(mContext))
            // All three exclusive-video view models take the same pair of arguments: the Context
            // and MediaRepository.
            modelClass.isAssignableFrom(ExclusiveVideoCategoryViewModel::class.java) -> ExclusiveVideoCategoryViewModel(mContext,
                    MediaRepository.getInstance(mContext))
            modelClass.isAssignableFrom(ExclusiveVideoPlayerViewModel::class.java) -> ExclusiveVideoPlayerViewModel(mContext,
                    MediaRepository.getInstance(mContext))
            modelClass.isAssignableFrom(ExclusiveVideoListViewModel::class.java) -> ExclusiveVideoListViewModel(mContext, MediaRepository.getInstance(mContext))
            else -> null
        }
        // A null here means no branch matched modelClass, for example a view model class that is
        // not listed above.
        if (viewModel != null) {
            // The cast is unchecked because T is erased at runtime. It holds because the matching
            // branch only builds a class that isAssignableFrom has confirmed is modelClass or a
            // subtype of it.
            return viewModel as T
        } else {
            // The caller gets a NullPointerException with no message instead of a view model.
            throw NullPointerException()
        }
    }
}
