/*
 * Declares a class with no fields or methods, so it adds no behaviour.
 */
package me.lantazo.beaconwars.Commands;

public class helpCommand {
}
