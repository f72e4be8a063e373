/*
 * Searches Android view hierarchies for views of a given class and appends the matches to a
 * caller-supplied list. A match can also be narrowed to a list of ids and a class-name prefix.
 * findViewsInActivity first searches under a view found by id, and if nothing is found, it
 * searches from the topmost ancestor of the activity's content view. collectViews does the
 * recursive depth-first walk, and stopOnFirstFound ends the walk after the first match.
 * getActivity climbs to the content view and unwraps its context until it reaches an Activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewFinder {
    public static <E extends View> void findViewsInActivity(Activity activity, Class<E> webViewClass, int rootViewId, String rootViewClassName, boolean stopOnFirstFound, boolean includeHidden, List<Integer> webViewIds, List<E> foundViews) {
        View rootView = null;
        // -1 means no preferred root; a missing id gives a null view, which isInstance and
        // collectViews both pass over.
        if (rootViewId != -1) {
            rootView = activity.findViewById(rootViewId);

            if (webViewClass.isInstance(rootView)) {
                foundViews.add((E) rootView);
                if (stopOnFirstFound) {
                    return;
                }
            }

            collectViews(rootView, webViewClass, rootViewClassName, stopOnFirstFound, includeHidden, webViewIds, foundViews);

            // Counts everything in foundViews, including entries that were there before the call,
            // so a non-empty list also skips the fallback.
            if (foundViews.size() > 0) {
                return;
            }
        }

        rootView = activity.findViewById(android.R.id.content);
        if (rootView != null) {
            findViewsFromRoot(rootView, webViewClass, rootViewClassName, stopOnFirstFound, includeHidden, webViewIds, foundViews);
        }
    }

    private static <E extends View> void findViewsFromRoot(View rootView, Class<E> webViewClass, String rootViewClassName, boolean stopOnFirstFound, boolean includeHidden, List<Integer> webViewIds, List<E> foundViews) {
        // Climbs to the topmost ViewGroup ancestor, so the fallback also covers views that sit
        // outside the content frame.
        while (rootView.getParent() != null && (rootView.getParent() instanceof ViewGroup)) {
            rootView = (View) rootView.getParent();
        }

        collectViews(rootView, webViewClass, rootViewClassName, stopOnFirstFound, includeHidden, webViewIds, foundViews);
    }

    public static <E extends View> void findViewsInTree(View rootView, Class<E> webViewClass, boolean stopOnFirstFound, boolean includeHidden, List<Integer> webViewIds, List<E> foundViews) {
        collectViews(rootView, webViewClass, null, stopOnFirstFound, includeHidden, webViewIds, foundViews);
    }

    /**
     * Only descendants are tested, never the view passed in; the walk is depth-first in child
     * order.
     */
    public static <E extends View> void collectViews(View view, Class<E> webViewClass, String viewClassName, boolean stopOnFirstFound, boolean includeHidden, List<Integer> webViewIds, List<E> out) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (matchesView(child, webViewClass, viewClassName, webViewIds)) {
                    out.add((E) child);
                    if (stopOnFirstFound) {
                        return;
                    }
                    // Children of a matched view are searched only when includeHidden is true;
                    // otherwise the walk moves on to the next sibling.
                    if (includeHidden) {
                        collectViews(child, webViewClass, viewClassName, stopOnFirstFound, includeHidden, webViewIds, out);
                    }
                } else {
                    collectViews(child, webViewClass, viewClassName, stopOnFirstFound, includeHidden, webViewIds, out);
                    if (out != null && out.size() > 0 && stopOnFirstFound) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Retrieves the Activity from a given View.
     *
     * @param view The View from which to retrieve the associated Activity.
     * @return The Activity associated with the View, or null if not found.
     */
    public static Activity getActivity(View view) {
        View rootView = null;

        if (view != null) {
            rootView = view;
            // Stops at the content view, or at the top when the view lies outside it; the content
            // view's context is the one that usually wraps the Activity.
            while (rootView.getId() != android.R.id.content && rootView.getParent() instanceof View) {
                rootView = (View) rootView.getParent();
            }
            Context context = rootView.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }

            // Covers a view that sits above the content view, such as a decor view; the rootView
            // != view check stops the recursion from calling itself again on the same view.
            rootView = view.findViewById(android.R.id.content);
            if (rootView != null && rootView != view) {
                return getActivity(rootView);
            }
        }

        return null;
    }

    public static <E extends View> boolean matchesView(View view, Class<E> webViewClass, String viewClassName, List<Integer> webViewIds) {
        // A null or empty id list accepts any id, and a null class name accepts any class;
        // otherwise the class name must start with viewClassName.
        return webViewClass.isInstance(view) &&
                (isNullOrEmpty(webViewIds) || webViewIds.contains(view.getId())) &&
                (viewClassName == null || view.getClass().getName().startsWith(viewClassName));
    }

    private static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
