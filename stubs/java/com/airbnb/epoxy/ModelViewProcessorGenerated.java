/*
 * Stands in for the annotation Epoxy's processor would have had: the hand-kept copies of its
 * generated Kotlin extensions (EpoxyModelViewProcessorKotlinExtensions.kt) mark each model-adding
 * function with it, and no Epoxy release ships it. It only marks generated code.
 */
package com.airbnb.epoxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ModelViewProcessorGenerated {
}
