/*
 * Shows the bundled page RL_LPF.html in a WebView, with file access, JavaScript and built-in zoom
 * enabled. It shares the freq_circuit layout with HighPassFragment, which loads a different asset.
 */
package app.circuit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.peterhohsy.rlcircuit.R;

public class LowPassFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.freq_circuit, null);

        WebView mywebview = v.findViewById(R.id.webView1);

        mywebview.getSettings().setAllowFileAccess(true);

        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setBuiltInZoomControls(true);

        mywebview.loadUrl("file:///android_asset/RL_LPF.html");

        return v;
    }
}
