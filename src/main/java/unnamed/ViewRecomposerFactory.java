/*
 * Builds a new RecomposerHolder for a view on each getValue call, and setValue starts a holder at
 * most once; both run under a per-instance lock. The backend depends on the platform. From API
 * level 29 the view is prepared with HostBridge and ApiRecomposerBackend is used. Older levels try
 * ViewTreeBackend and otherwise use FallbackBackend over a lazily created ComposeHostView added to
 * the view. The constructor registers component callbacks with the application context if the view
 * is already attached, and it installs an attach-state listener.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.softvelum.larixbroadcaster.web.R;

public final class ViewRecomposerFactory implements ValueHolder {
    public boolean attached;
    public final ViewCallbacks callbacks;
    public ComposeHostView hostView;
    public final Object lock;
    /**
     * Process-wide switch. Once a ViewTreeBackend construction throws, it turns false, and every
     * later getValue in any instance goes straight to the fallback.
     */
    public static boolean useNativeSupport;
    public final ChangeTarget view;

    static {
        ViewRecomposerFactory.useNativeSupport = true;
    }

    public ViewRecomposerFactory(ChangeTarget view) {
        this.view = view;
        Object lock = new Object();
        this.lock = lock;
        this.callbacks = new ViewCallbacks();
        if(this.view.isAttachedToWindow()) {
            Context context = this.view.getContext();
            // The attached flag keeps the callbacks from being registered twice with the
            // application context.
            if(!this.attached) {
                context.getApplicationContext().registerComponentCallbacks(this.callbacks);
                this.attached = true;
            }
        }
        this.view.addOnAttachStateChangeListener(new AttachStateListener(this, (byte) 0));
    }

    @Override
    public final void setValue(RecomposerHolder holder) {
        synchronized(this.lock) {
            // The holder's started flag makes start run once per holder, even when setValue is
            // called repeatedly.
            if(!holder.started) {
                holder.started = true;
                holder.start();
            }
        }
    }

    @Override
    public final RecomposerHolder getValue() {
        RecomposerHolder holder;
        synchronized(this.lock) {
            ComposeBackend backend;
            ChangeTarget target = this.view;
            if(Build.VERSION.SDK_INT >= 29) {
                HostBridge.prepare(target);
            }
            if(Build.VERSION.SDK_INT >= 29) {
                backend = new ApiRecomposerBackend();
            }
            else if(ViewRecomposerFactory.useNativeSupport) {
                try {
                    backend = new ViewTreeBackend(this.view, new ViewTreeLookup(), new DrawPath());
                }
                catch(Throwable ignored) {
                    // Fall back to a host view once the native path has failed
                    ViewRecomposerFactory.useNativeSupport = false;
                    backend = new FallbackBackend(this.getOrCreateHostView(this.view));
                }
            }
            else {
                backend = new FallbackBackend(this.getOrCreateHostView(this.view));
            }
            holder = new RecomposerHolder(backend);
        }
        return holder;
    }

    /**
     * Returns the cached hostView after the first call, so the host is added to target only once
     * per factory.
     */
    public final HostView getOrCreateHostView(ChangeTarget target) {
        ComposeHostView existing = this.hostView;
        if(existing == null) {
            ComposeHostView created = new ComposeHostView(target.getContext());
            created.setClipChildren(false);
            created.setClipToPadding(false);
            created.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            target.addView(created, -1);
            this.hostView = created;
            return created;
        }
        return existing;
    }
}
