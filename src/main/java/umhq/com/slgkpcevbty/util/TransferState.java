package umhq.com.slgkpcevbty.util;

import com.quexin.pickmedialib.MediaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import umhq.com.slgkpcevbty.entity.TransmissionStatusModel;

/**
 * The files of the current transfer and each one's state, keyed by its position in mediaList.
 */
public final class TransferState {

    public static final List<MediaModel> mediaList = new ArrayList<>();

    public static final Map<Integer, TransmissionStatusModel> statusMap = new ConcurrentHashMap<>();

    private TransferState() {
    }
}
