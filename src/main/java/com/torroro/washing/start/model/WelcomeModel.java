/*
 * Declares an empty class with no fields or methods.
 */
package com.torroro.washing.start.model;

public class WelcomeModel {
}
