/*
 * Model class that declares no fields or methods.
 */
package com.torroro.washing.wallet.model;

public class PayResultModel {

}
