package model;

import androidx.lifecycle.ViewModel;

/** The conversation screen's view model; the screen keeps its chat in its own fields. */
public class ChatViewModel extends ViewModel {
}
