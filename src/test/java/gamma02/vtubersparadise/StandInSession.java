package gamma02.vtubersparadise;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import standin.Host;

/**
 * Applies the mod's mixin before test discovery loads any class that names PlayerEntity.
 */
public class StandInSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Host.applyMixins();
    }
}
