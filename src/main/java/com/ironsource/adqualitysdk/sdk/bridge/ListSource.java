package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * What an ItemListProvider lists: names, labels and their counts.
 */
public interface ListSource {
    List<String> getNameList();

    int getCount();

    List<String> getLabels();

    int getSize();
}
