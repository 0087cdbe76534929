package net.velrotia.supplier.view;

/**
 * Callbacks a view receives around a network request: before it starts, after it ends, on a failed
 * result, and on an exception.
 */
public interface IRestView {
    void beforeRequest();

    void afterRequest();

    void onFailure(String errorEvent);

    void onException(int what, Exception e);
}
