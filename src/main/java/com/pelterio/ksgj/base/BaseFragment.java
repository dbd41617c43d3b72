/*
 * Common fragment supertype, letting pager adapters take any screen fragment.
 */
package com.pelterio.ksgj.base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
