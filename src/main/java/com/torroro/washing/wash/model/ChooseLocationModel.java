/*
 * Declares an empty model type with no fields or behaviour.
 */
package com.torroro.washing.wash.model;

public class ChooseLocationModel {
}
