/*
 * Declares a class with no fields or methods.
 */
package com.ly.mp.component.helper;

public class ConditionCacheHelper {
}
