/*
 * Shadows MediaSession and MediaController so that each session talks to in-process proxies
 * instead of a system service. Every MediaController that is built registers in one shared list.
 * Each new session builds an ISessionController proxy, which answers reads from state the session
 * captures and turns commands into calls on the session's callback stub. It also builds an
 * ISession proxy, which stores what the session sets and pushes playback state and metadata to the
 * registered controllers bound to that session. Reflection then installs both proxies in the
 * session, its token and its own controller.
 */
package com.prisalor.maestrosmusic.host

import android.content.Context
import android.media.MediaMetadata
import android.media.session.ISession
import android.media.session.ISessionController
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Binder
import android.os.Bundle
import android.os.Process
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

/**
 * The host's part of Android's media session service, which Robolectric leaves out: the commands of a session's
 * controllers (play, pause, seek, skip, custom actions, commands) reach the session's callback, and the session's
 * flags, metadata and playback state reach its controllers and their callbacks.
 * Use with `@Config(shadows = [MediaSessions.Session::class, MediaSessions.Controller::class])`.
 */
object MediaSessions {
    /**
     * Shared by all sessions; entries are only added in this code, and each session picks out its
     * own controllers by binder identity. Access is synchronized because constructors and setter
     * calls both touch the list.
     */
    private val controllers = mutableListOf<MediaController>()

    @Implements(MediaController::class)
    class Controller : ShadowMediaController() {
        @RealObject lateinit var real: MediaController

        @Implementation
        override fun __constructor__(context: Context, token: MediaSession.Token) {
            super.__constructor__(context, token)
            // Registered after super has run, so later lookups can read the controller's
            // mSessionBinder.
            synchronized(controllers) { controllers += real }
        }
    }

    @Implements(MediaSession::class)
    class Session : ShadowMediaSession() {
        @RealObject lateinit var real: MediaSession

        @Implementation
        override fun __constructor__(context: Context, tag: String) {
            super.__constructor__(context, tag)
            // The framework session's own callback stub; controller commands are invoked on it by
            // reflection.
            val callback = ReflectionHelpers.getField<Any>(real, "mCbStub")
            // Per-session state, captured by both proxies: the session proxy writes it and the
            // controller proxy reads it back.
            var flags = 0L
            var state: PlaybackState? = null
            var metadata: MediaMetadata? = null
            // lateinit because each() refers to the controller proxy before it is assigned below.
            lateinit var controller: ISessionController
            // Filters a copy of the list under the lock and runs the callbacks after the lock is
            // released.
            fun each(action: (ShadowMediaController) -> Unit) = synchronized(controllers) {
                controllers.filter { ReflectionHelpers.getField<Any>(it, "mSessionBinder") === controller }
            }.forEach { action(Shadow.extract(it)) }
            controller = proxy(ISessionController::class.java) { name, args ->
                when (name) {
                    "getFlags" -> flags
                    "getPackageName" -> context.packageName
                    "getTag" -> tag
                    "getPlaybackState" -> state
                    "getMetadata" -> metadata
                    "getSessionInfo", "getExtras" -> Bundle()
                    else -> {
                        // play(pkg) -> onPlay(pkg, pid, uid), sendCustomAction(pkg, ..) -> onCustomAction(pkg, pid, uid, ..)
                        val on = when (name) {
                            "sendCommand" -> "onCommand"; "sendCustomAction" -> "onCustomAction"
                            "skipToQueueItem" -> "onSkipToTrack"; else -> "on" + name.replaceFirstChar { it.uppercase() }
                        }
                        // The stub method must take two more parameters than the controller call,
                        // since pid and uid are inserted after the first argument. For example,
                        // seekTo(pkg, pos) becomes onSeekTo(pkg, pid, uid, pos). If nothing
                        // matches, the call yields null and the proxy returns its default.
                        callback.javaClass.methods.find { it.name == on && it.parameterCount == args.size + 2 }
                            ?.invoke(callback, args[0], Process.myPid(), Process.myUid(), *args.drop(1).toTypedArray())
                    }
                }
            }
            // A setter branch evaluates to Unit, which proxy() treats as no answer, so void calls
            // return null.
            val session = proxy(ISession::class.java) { name, args ->
                when (name) {
                    "getController" -> controller
                    "setFlags" -> flags = (args[0] as Int).toLong()
                    "setPlaybackState" -> (args[0] as PlaybackState?).let { s -> state = s; each { it.executeOnPlaybackStateChanged(s) } }
                    "setMetadata" -> (args[0] as MediaMetadata?).let { m -> metadata = m; each { it.executeOnMetadataChanged(m) } }
                    "getBinderForSetQueue" -> Binder()
                    else -> null
                }
            }
            // The session proxy goes where MediaSession keeps its ISession, so its setters land
            // above. The controller proxy goes into the token, so controllers built from the token
            // reach it, and into the session's own controller, so each() also matches that
            // controller if it was registered.
            ReflectionHelpers.setField(real, "mBinder", session)
            ReflectionHelpers.setField(real.sessionToken, "mBinder", controller)
            ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(real, "mController"), "mSessionBinder", controller)
        }
    }

    /**
     * Builds a dynamic proxy for an AIDL interface whose Object and binder methods are answered
     * locally: one Binder per proxy keeps asBinder and hashCode stable, and equals is identity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T {
        val binder = Binder()
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, a ->
            val args = a ?: emptyArray()
            when (m.name) {
                "asBinder" -> binder
                "hashCode" -> binder.hashCode()
                "equals" -> a!![0] === self
                "toString" -> type.simpleName
                else -> answer(m.name, args).takeIf { it != Unit } ?: when (m.returnType) {
                    // A null or Unit answer becomes false, 0, 0L or 0f for those primitive return
                    // types and null otherwise, so unboxing a primitive result never meets null.
                    java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; java.lang.Long.TYPE -> 0L; java.lang.Float.TYPE -> 0f
                    else -> null
                }
            }
        } as T
    }
}
