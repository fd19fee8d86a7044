package me.garrevex.man.mvp;

/**
 * Model side of a contract: the data a presenter asks for.
 */
public interface IModel {
}
