package meow.tooltipfix;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

/**
 * Client-only mod entry point. The work is done by the mixins and the helpers in
 * {@link meow.tooltipfix.client}: sprite-based tooltip boxes, sprite-based slot highlights
 * and the nine-slice {@code stretch_inner} flag.
 */
@Mod(value = "tooltipfix", dist = Dist.CLIENT)
public class TooltipFix {

}
