/*
 * Groups member-name strings as compile-time constants, so injection targets are written in one
 * place.
 */
package meow.tooltipfix;

/** Intermediary member names used as injection targets. */
public final class LoaderNames {
    private LoaderNames() {
    }

    /**
     * Carries a full JVM descriptor, one class_332 and five int parameters returning void, to
     * select one overload.
     */
    public static final String RENDER_TOOLTIP_BACKGROUND = "method_47946(Lnet/minecraft/class_332;IIIII)V";
    public static final String BLIT_NINE_SLICED_SPRITE = "method_52713";
    public static final String INNER_BLIT = "method_25295";
    public static final String RENDER_SLOT_HIGHLIGHT = "method_33285";
}
