/*
 * Binds each network of a shared list to an inflated row: signal icon, lock icon, names, level and
 * capability text. Each row also gets a tap that copies the BSSID to the clipboard and shows a
 * toast. The list is held by reference, so the caller's later changes appear once the adapter is
 * notified.
 */
package com.quarelia.wificonnectnew.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarelia.wificonnectnew.Model.WPS_WiFi_Network;
import com.quarelia.wificonnectnew.R;
import com.quarelia.wificonnectnew.databinding.KbhtchsftWifiListRowBinding;

import java.util.ArrayList;

/** One kbhtchsft_wifi_list_row for each nearby network. */
public class KBHTCHSFT_WIFI_Adapter extends RecyclerView.Adapter<KBHTCHSFT_WIFI_Adapter.ViewHolder> {
    private final Context context;
    private final ArrayList<WPS_WiFi_Network> networks;

    public KBHTCHSFT_WIFI_Adapter(Context context, ArrayList<WPS_WiFi_Network> networks) {
        this.context = context;
        this.networks = networks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        return new ViewHolder(KbhtchsftWifiListRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WPS_WiFi_Network network = networks.get(position);
        KbhtchsftWifiListRowBinding row = holder.binding;
        // getWiFi gives -1 for a level outside its buckets; then no signal icon is set.
        if (network.getWifiIcon() != -1) {
            row.ImgWiFiSignal.setImageResource(network.getWifiIcon());
        }
        row.secure.setImageResource(network.getLockIcon());
        row.LblESSID.setText(network.getSSID());
        row.LblBSSID.setText(network.getBSSID());
        // The level is already text, so "-60" shows as "-60 dBm".
        row.LblSignal.setText(network.getLevel() + " dBm");
        row.LblInfo.setText(network.getCapabilities());
        // Secured or Open follows the lock icon's resource id, not the capabilities string.
        row.secured.setText(network.getLockIcon() == R.drawable.secure ? "Secured" : "Open");
        // This is a case-sensitive substring test: "[WPA2-PSK-CCMP][WPS][ESS]" reads as WPS
        // Enabled, and "[ESS]" reads as WPS Disabled.
        row.wpsEnabled.setText(network.getCapabilities().contains("WPS") ? "WPS Enabled" : "WPS Disabled");
        // Set on every bind, so a recycled row copies the network now bound to it rather than an
        // earlier one.
        row.linCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("BSSID", network.getBSSID()));
            Toast.makeText(context, "BSSID copied", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the row binding so that binds need no view lookups.
         */
        final KbhtchsftWifiListRowBinding binding;

        ViewHolder(KbhtchsftWifiListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
