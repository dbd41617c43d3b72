/*
 * Empty PDFViewActivityContract model; instances carry nothing and perform no work.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.PDFViewActivityContract;

public class PDFViewActivityModel implements PDFViewActivityContract.Model {
}
