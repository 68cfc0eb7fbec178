/*
 * Defines three keyframe animations over a model's named parts, held as static constants. Each one
 * is built with a total length, then one channel per bone name and target. Every channel lists
 * keyframes as a time in seconds, a vector from a KeyframeAnimations helper, and an interpolation.
 * Three target and helper pairs appear: f_232250_ with m_232302_, f_232251_ with m_232331_, and
 * f_232252_ with m_232298_. Every keyframe uses f_232230_, and every channel starts at time 0 with
 * all components 0, or 1.0 for m_232298_.
 */
package cn.misano.sansmod.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Each builder chain ends with m_232282_(), which yields the stored AnimationDefinition; the
 * argument to m_232275_ equals the last keyframe time in every constant here (4.0, 2.0 and 5.0).
 */
public class SansAnimation {
	/**
	 * Four seconds long, with keyframes on every whole second. The body channel goes from (0, 0,
	 * 0) to (-0.5, 0.5, 0) at 1.0, back to zero at 2.0, to (0.5, 0.5, 0) at 3.0, and to zero at
	 * 4.0. Its first component therefore swings one way and then the other, while the second rises
	 * twice. Both arm channels are identical, dropping the second component to -1 at 1.0 and 3.0,
	 * in step with the body's peaks. First and last keyframes match, so the end state equals the
	 * start.
	 */
	public static final AnimationDefinition BODY_SHAKE = AnimationDefinition.Builder.m_232275_(4.0f).m_232274_()
		.m_232279_("body",
				new AnimationChannel(AnimationChannel.Targets.f_232250_,
						new Keyframe(0.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0f, KeyframeAnimations.m_232302_(-0.5f, 0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(3.0f, KeyframeAnimations.m_232302_(0.5f, 0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(4.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
				)
		)
		.m_232279_("right_arm",
				new AnimationChannel(AnimationChannel.Targets.f_232250_,
						new Keyframe(0.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0f, KeyframeAnimations.m_232302_(0.0f, -1f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(3.0f, KeyframeAnimations.m_232302_(0.0f, -1f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(4.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
				)
		)
		.m_232279_("left_arm",
				new AnimationChannel(AnimationChannel.Targets.f_232250_,
						new Keyframe(0.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0f, KeyframeAnimations.m_232302_(0.0f, -1f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(3.0f, KeyframeAnimations.m_232302_(0.0f, -1f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(4.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
				)
		).m_232282_();
	/**
	 * Two seconds long, laid out as two passes one second apart. Each channel holds zero until
	 * 0.3433333, peaks at 0.5, returns to zero by 1.3433332, peaks again at 1.5, and ends at zero
	 * at 2.0. The passes differ: body's second component is +0.5 at the first peak and -0.5 at the
	 * second. left_arm reaches (-175, 8, 45) at 0.5 but only (3, 2.5, -8) at 1.5, while left_arm_1
	 * reaches -32.5 on its third component at both peaks. Unlike BODY_SHAKE, only left-side arm
	 * bones are animated.
	 */
	public static final AnimationDefinition GRAVITY = AnimationDefinition.Builder.m_232275_(2.0f).m_232274_()
		.m_232279_("body",
				new AnimationChannel(AnimationChannel.Targets.f_232250_,
						new Keyframe(0.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.3433333f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5f, KeyframeAnimations.m_232302_(0.0f, 0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.3433332f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5f, KeyframeAnimations.m_232302_(0.0f, -0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
				)
		)
		.m_232279_("left_arm",
				new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe(0.0f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.3433333f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5f, KeyframeAnimations.m_232331_(-175f, 8f, 45f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.3433332f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5f, KeyframeAnimations.m_232331_(3.0f, 2.5f, -8.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
				)
		)
		.m_232279_("left_arm_1",
				new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe(0.0f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.3433333f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5f, KeyframeAnimations.m_232331_(0.0f, 0.0f, -32.5f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.3433332f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5f, KeyframeAnimations.m_232331_(0.0f, 0.0f, -32.5f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
				)
		).m_232282_();
	/**
	 * Five seconds long, built without the m_232274_() call the other two make, and with two
	 * channels under "body" that the builder keeps side by side. In the first second both shake in
	 * roughly 0.17-second steps: one alternates its second component between -0.5 and 0.5, the
	 * other its first between 1.1 and 0.9. Both settle at 1.0, after which the first keeps
	 * alternating ±0.5 each second. The mix of 1.0D and 1.1f arguments compiles because float
	 * widens to double. right_arm and right_arm_1 stay zero until 0.6766666, then hold -47.5 and
	 * -35 from 1.0 to 5.0.
	 */
	public static final AnimationDefinition DEATH = AnimationDefinition.Builder.m_232275_(5.0f)
		.m_232279_("body",
				new AnimationChannel(AnimationChannel.Targets.f_232250_,
						new Keyframe(0.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.16766666f, KeyframeAnimations.m_232302_(0.0f, -0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.3433333f, KeyframeAnimations.m_232302_(0.0f, 0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5f, KeyframeAnimations.m_232302_(0.0f, -0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.6766666f, KeyframeAnimations.m_232302_(0.0f, 0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0f, KeyframeAnimations.m_232302_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0f, KeyframeAnimations.m_232302_(0.0f, 0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(3.0f, KeyframeAnimations.m_232302_(0.0f, -0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(4.0f, KeyframeAnimations.m_232302_(0.0f, 0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(5.0f, KeyframeAnimations.m_232302_(0.0f, -0.5f, 0.0f), AnimationChannel.Interpolations.f_232230_)
				)
		)
		.m_232279_("body",
				new AnimationChannel(AnimationChannel.Targets.f_232252_,
						new Keyframe(0.0f, KeyframeAnimations.m_232298_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.16766666f, KeyframeAnimations.m_232298_(1.1f, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.3433333f, KeyframeAnimations.m_232298_(0.9f, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5f, KeyframeAnimations.m_232298_(1.1f, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.6766666f, KeyframeAnimations.m_232298_(0.9f, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0f, KeyframeAnimations.m_232298_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0f, KeyframeAnimations.m_232298_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(3.0f, KeyframeAnimations.m_232298_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(4.0f, KeyframeAnimations.m_232298_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(5.0f, KeyframeAnimations.m_232298_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_)
				)
		)
		.m_232279_("right_arm",
				new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe(0.0f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.16766666f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.3433333f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.6766666f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0f, KeyframeAnimations.m_232331_(-47.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0f, KeyframeAnimations.m_232331_(-47.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(3.0f, KeyframeAnimations.m_232331_(-47.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(4.0f, KeyframeAnimations.m_232331_(-47.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(5.0f, KeyframeAnimations.m_232331_(-47.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
				)
		)
		.m_232279_("right_arm_1",
				new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe(0.0f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.16766666f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.3433333f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.6766666f, KeyframeAnimations.m_232331_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0f, KeyframeAnimations.m_232331_(0.0f, 0.0f, -35f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0f, KeyframeAnimations.m_232331_(0.0f, 0.0f, -35f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(3.0f, KeyframeAnimations.m_232331_(0.0f, 0.0f, -35f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(4.0f, KeyframeAnimations.m_232331_(0.0f, 0.0f, -35f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(5.0f, KeyframeAnimations.m_232331_(0.0f, 0.0f, -35f), AnimationChannel.Interpolations.f_232230_)
				)
		).m_232282_();
}
