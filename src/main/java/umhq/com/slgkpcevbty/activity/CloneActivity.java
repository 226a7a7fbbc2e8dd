/*
 * Moves picked pictures from one device to another over TCP on a fixed port. The receiving side
 * binds a ServerSocket, shows its address as a QR code, saves each incoming file under files/clone
 * on a background thread, and acknowledges each file with one byte. The sending side takes the
 * address returned by ScanActivity and, on its own thread, opens one connection per file of a
 * snapshot of TransferState.mediaList. Progress and results go through TransferState.statusMap,
 * keyed by list position, and through EventBus events that MAIN-mode subscribers turn into row and
 * text updates; registration happens in initViews.
 */
package umhq.com.slgkpcevbty.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.MediaPickerParameter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.adapter.TransmissionMediaAdapter;
import umhq.com.slgkpcevbty.base.BaseActivity;
import umhq.com.slgkpcevbty.entity.TransmissionStatusModel;
import umhq.com.slgkpcevbty.entity.event.ReceiveFileEvent;
import umhq.com.slgkpcevbty.entity.event.SendFileEvent;
import umhq.com.slgkpcevbty.entity.event.TransmissionType;
import umhq.com.slgkpcevbty.util.TransferState;

/**
 * Phone clone over TCP, one connection per file: its name, its bytes up to the end of the
 * stream, then the receiver answers one byte once the file is saved.
 */
public class CloneActivity extends BaseActivity {

    /**
     * The receiver binds this port and the sender connects to it, so the QR code needs to carry
     * only the address.
     */
    public static final int PORT = 38765;
    /** The address the receiver listens on and shows; null: all, shown as this device's IPv4. */
    public static InetAddress bindAddress;

    private final TransmissionMediaAdapter adapter = new TransmissionMediaAdapter();
    /**
     * Non-null once receive() has bound; it blocks a second bind and is closed in onDestroy.
     */
    private ServerSocket server;

    /**
     * Statuses are keyed by list position, so they are cleared together with the list; otherwise
     * old states would appear on the new rows.
     */
    private final ActivityResultLauncher<MediaPickerParameter> picker = registerForActivityResult(new PickerMediaContract(), result -> {
        if (result.isPicked()) {
            TransferState.mediaList.clear();
            TransferState.statusMap.clear();
            TransferState.mediaList.addAll(result.getMediaList());
            adapter.notifyDataSetChanged();
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clone;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("手机克隆");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btnPick).setOnClickListener(v -> picker.launch(new MediaPickerParameter().picture().min(1).max(9).requestCode(1)));
        // Request code 1 is the one onActivityResult accepts.
        findViewById(R.id.btnSend).setOnClickListener(v -> startActivityForResult(new Intent(this, ScanActivity.class), 1));
        findViewById(R.id.btnReceive).setOnClickListener(v -> receive());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed scan started with code 1 counts, and its "ipAddress" extra is the
        // receiver's host.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            send(data.getStringExtra("ipAddress"));
        }
    }

    private void send(String host) {
        // The thread works on a snapshot, so replacing mediaList while a send is running does not
        // change what is sent; position i is the row at send time.
        List<MediaModel> list = new ArrayList<>(TransferState.mediaList);
        new Thread(() -> {
            for (int i = 0; i < list.size(); i++) {
                String path = list.get(i).getPath();
                TransmissionStatusModel state = new TransmissionStatusModel(TransmissionType.SENDING, 0);
                // A fresh state is stored before connecting, so the row shows SENDING even if the
                // connection then fails.
                TransferState.statusMap.put(i, state);
                post(i, state, TransmissionType.SENDING);
                // One socket per file, closed after each one. A failure posts FAIL for that file
                // only, and the loop goes on to the next file.
                try (Socket socket = new Socket()) {
                    // A 5000 ms connect timeout: with no receiver listening, each file turns to
                    // FAIL within about that time.
                    socket.connect(new InetSocketAddress(host, PORT), 5000);
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    // writeUTF sends a two-byte length followed by the name, which readUTF on the
                    // receiver reads back.
                    out.writeUTF(list.get(i).getName());
                    // A "://" marks a content URI from the picker; anything else is opened as a
                    // plain file path.
                    try (InputStream in = path.contains("://")
                            ? getContentResolver().openInputStream(Uri.parse(path))
                            : new FileInputStream(path)) {
                        copy(in, out, i, state);
                    }
                    // Half-closing sends end-of-stream, which is the only thing that ends the
                    // receiver's copy loop; without it both sides would wait.
                    socket.shutdownOutput();
                    // The read blocks until the receiver writes 1 after saving. Any other value,
                    // including -1 when the receiver closes without answering, counts as FAIL.
                    post(i, state, socket.getInputStream().read() == 1 ? TransmissionType.SUCCESS : TransmissionType.FAIL);
                } catch (IOException e) {
                    post(i, state, TransmissionType.FAIL);
                }
            }
        }).start();
    }

    private void receive() {
        // A second tap does nothing; there is one server per activity.
        if (server != null) {
            return;
        }
        try {
            File dir = new File(getFilesDir(), "clone");
            dir.mkdirs();
            ServerSocket server = new ServerSocket();
            // Reuse has to be set before bind, so that a new bind on the port is not refused while
            // connections from a just-closed server linger.
            server.setReuseAddress(true);
            // A null bindAddress binds the wildcard address, so the server listens on every
            // interface.
            server.bind(new InetSocketAddress(bindAddress, PORT));
            // The field is set only after bind succeeds, so a failed bind leaves it null and a
            // later tap can try again.
            this.server = server;
            // Accepts one connection at a time until onDestroy closes the server; accept then
            // throws, the error is swallowed and the loop sees isClosed.
            new Thread(() -> {
                while (!server.isClosed()) {
                    try (Socket socket = server.accept()) {
                        DataInputStream in = new DataInputStream(socket.getInputStream());
                        // getName keeps only the last path segment, so "x/a.jpg" is saved as
                        // dir/a.jpg; a file with the same name is overwritten.
                        File file = new File(dir, new File(in.readUTF()).getName());
                        long size;
                        try (OutputStream out = new FileOutputStream(file)) {
                            // Position -1 and a null state mean the receiver posts no progress.
                            // The copy ends at the sender's end-of-stream.
                            size = copy(in, out, -1, null);
                        }
                        EventBus.getDefault().post(new ReceiveFileEvent(file.getName() + " " + MediaUtils.formatSize(size)));
                        // The acknowledgement follows the closed file and the posted event; an
                        // IOException before this point skips it, and the sender reads -1.
                        socket.getOutputStream().write(1);
                    } catch (IOException ignored) {
                    }
                }
            }).start();
            ImageView qr = findViewById(R.id.ivQr);
            qr.setImageBitmap(qrCode(localIp()));
            qr.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Toast.makeText(this, "无法接收", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies until read reports no more bytes and returns the total. For example, 200000 bytes
     * through the 65536-byte buffer take at least four reads (3 × 65536 = 196608, with 3392 left),
     * and each read posts one PROGRESS when a state is given; socket reads may be shorter, which
     * gives more events.
     */
    private static long copy(InputStream in, OutputStream out, int position, TransmissionStatusModel state) throws IOException {
        byte[] buffer = new byte[65536];
        long size = 0;
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
            size += n;
            if (state != null) {
                // Progress holds the cumulative byte count, not a percentage.
                state.setProgress((int) size);
                post(position, state, TransmissionType.PROGRESS);
            }
        }
        return size;
    }

    /**
     * The type is set on the shared state before posting, so the row that onSendFile refreshes on
     * the main thread already reads the new type.
     */
    private static void post(int position, TransmissionStatusModel state, TransmissionType type) {
        state.setType(type);
        EventBus.getDefault().post(new SendFileEvent(position, type));
    }

    private static String localIp() throws SocketException {
        if (bindAddress != null) {
            return bindAddress.getHostAddress();
        }
        for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(face.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    return address.getHostAddress();
                }
            }
        }
        return "127.0.0.1";
    }

    /**
     * Renders the text as a 400 by 400 black-and-white bitmap; it is public and static, so other
     * code can produce the same codes.
     */
    public static Bitmap qrCode(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        int[] pixels = new int[400 * 400];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major: x is i % 400 and y is i / 400, so index 401 is pixel (1, 1).
            pixels[i] = matrix.get(i % 400, i / 400) ? 0xff000000 : 0xffffffff;
        }
        return Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFile(SendFileEvent event) {
        // Redraws only the row whose state changed.
        adapter.notifyItemChanged(event.getPosition());
    }

    /**
     * Appends one line per saved file, its name followed by its formatted size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFile(ReceiveFileEvent event) {
        ((TextView) findViewById(R.id.tvReceived)).append(event.getInfo() + "\n");
    }

    @Override
    protected void onDestroy() {
        // Closing the server ends the accept thread's loop and frees the port.
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
        }
        super.onDestroy();
    }
}
