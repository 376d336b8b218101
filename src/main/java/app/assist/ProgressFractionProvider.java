/*
 * Computes a helper-progress fraction from an AssistParticipation each time it is invoked, and
 * returns it boxed as a Float.
 */
package app.assist;

import app.model.AssistParticipation;
import app.ui.lambda.NodeFactory;
import kotlin.ranges.RangesKt;

/**
 * Supplies helpersCount / requiredHelpers clamped to [0, 1], or 0 when no helpers are required.
 */
public final class ProgressFractionProvider implements NodeFactory {
	public final int kind;
	public final AssistParticipation progress;

	public ProgressFractionProvider(
		AssistParticipation participation,
		int kind) {
		this.kind = kind;
		this.progress = participation;
	}

	@Override
	public final Object invoke() {
		Float fraction;
		switch (this.kind) {
			case 0: {
				AssistParticipation participation = this.progress;
				int required = participation.getRequiredHelpers();
				// The guard keeps a zero or negative requirement out of the division; for example,
				// 3 helpers of 4 required gives 0.75, and 6 of 4 gives 1.5, which coerceIn caps at
				// 1.0.
				if (required > 0) {
					// The helper count is cast to float before dividing, so 1 of 3 yields about
					// 0.333 rather than integer 0.
					fraction = RangesKt.coerceIn(
						(float) participation.getHelpersCount() / required,
						0.0F,
						1.0F);
				} else {
					fraction = 0.0F;
				}
				break;
			}
			default: {
				AssistParticipation participation = this.progress;
				int required = participation.getRequiredHelpers();
				if (required > 0) {
					fraction = RangesKt.coerceIn(
						(float) participation.getHelpersCount() / required,
						0.0F,
						1.0F);
				} else {
					fraction = 0.0F;
				}
				break;
			}
		}
		return fraction;
	}
}
