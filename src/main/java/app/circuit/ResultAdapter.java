/*
 * Feeds a ListView from a list of CircuitResult objects: a row is inflated from result_row only
 * when no recycled row is offered, and getView copies the four preformatted texts of the result at
 * that position into it. The adapter keeps no copy, so count, items and rows are read from the
 * caller's list on every call.
 */
package app.circuit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peterhohsy.rlcircuit.R;

import java.util.ArrayList;

/**
 * Rows of the found R/L pairs: R, L, cutoff frequency and signed error of each CircuitResult.
 */
public class ResultAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The caller's list itself; every element must be a CircuitResult.
     */
    ArrayList results;

    public ResultAdapter(Context ctx, ArrayList resultList) {
        inflater = LayoutInflater.from(ctx);
        results = resultList;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a row slot, not a particular result.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the right layout, so only a null convertView needs inflating;
        // all four texts are overwritten below, so no values from an earlier position remain.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.result_row, parent, false);
        }
        CircuitResult r = (CircuitResult) results.get(position);
        ((TextView) convertView.findViewById(R.id.tv_R)).setText(r.resistanceText);
        ((TextView) convertView.findViewById(R.id.tv_L)).setText(r.inductanceText);
        ((TextView) convertView.findViewById(R.id.tv_fc)).setText(r.frequencyText);
        ((TextView) convertView.findViewById(R.id.tv_error)).setText(r.errorText);
        return convertView;
    }
}
