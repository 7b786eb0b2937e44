// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventMethod
{
	Threading value() default Threading.Sync;
}
