// Stand-in for the Unity Mediation SDK's public InitializationConfiguration: the game id and the
// listener that UnityMediation.initialize reports to.
package com.unity3d.mediation;

public final class InitializationConfiguration {
    final String gameId;
    final IInitializationListener initializationListener;

    InitializationConfiguration(String gameId, IInitializationListener initializationListener) {
        this.gameId = gameId;
        this.initializationListener = initializationListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String gameId;
        private IInitializationListener initializationListener;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setInitializationListener(IInitializationListener listener) {
            this.initializationListener = listener;
            return this;
        }

        public InitializationConfiguration build() {
            return new InitializationConfiguration(gameId, initializationListener);
        }
    }
}
