package com.dallelin.serlinkclient.wedgit.picture_help;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ComponentActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.dallelin.serlinkclient.me.PhotoBrowserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder that opens PhotoBrowserActivity on a list of photo paths or URLs at a start position,
 * zooming up from the tapped thumbnail. The browser reads the photos and position from the
 * extras EXTRA_PHOTOS and EXTRA_POSITION. The exit view provider names the view that stands
 * for a photo position (the thumbnail to return to).
 */
public class PhotoBrowserProcessor {
    public static final String EXTRA_PHOTOS = "photo_browser_photos";
    public static final String EXTRA_POSITION = "photo_browser_position";

    private List<String> photos = new ArrayList<>();
    private ExitViewProvider exitViewProvider;
    private ImageView fromView;
    private int startPosition;

    private PhotoBrowserProcessor(List<String> photos) {
        setPhotos(photos);
    }

    public static PhotoBrowserProcessor with(List<String> photos) {
        return new PhotoBrowserProcessor(photos);
    }

    public PhotoBrowserProcessor setExitViewProvider(ExitViewProvider exitViewProvider) {
        this.exitViewProvider = exitViewProvider;
        return this;
    }

    public PhotoBrowserProcessor setPhotos(List<String> photos) {
        this.photos = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        return this;
    }

    public PhotoBrowserProcessor fromView(ImageView view) {
        this.fromView = view;
        return this;
    }

    public PhotoBrowserProcessor setStartPosition(int position) {
        this.startPosition = position;
        return this;
    }

    public void start(ComponentActivity activity) {
        if (activity == null || photos.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, PhotoBrowserActivity.class);
        intent.putStringArrayListExtra(EXTRA_PHOTOS, new ArrayList<>(photos));
        intent.putExtra(EXTRA_POSITION, Math.max(0, Math.min(startPosition, photos.size() - 1)));
        if (fromView != null && fromView.getWidth() > 0) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(fromView, 0, 0,
                    fromView.getWidth(), fromView.getHeight());
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    public interface ExitViewProvider {
        View provideExitView(ComponentActivity activity, int exitPosition);
    }
}
