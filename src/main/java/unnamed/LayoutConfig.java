package unnamed;

/**
 * Layout sizes set by the home screen.
 */
public class LayoutConfig {
	/** Width of a video thumbnail in pixels: a third of the screen width. */
	public static int thumbnailWidth;
}
