/*
 * Pairs a bridge action name with parameters of type T, both filled in through setters.
 */
package net.dravator.jssdk;

public class JsEntity<T> {
    private String actionName;
    private T parameters;

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setParameters(T parameters) {
        this.parameters = parameters;
    }
}
